/*
 * Shows a paged list of uploaded items for the navigator entry in mCarouselNews. First load,
 * refresh and load-more all request a page through UploadContentPresenter.getUploadContentList
 * with the same id, isMine and template arguments plus mPage, and handleIndexPageData passes each
 * result to the inherited handleData. Tapping an item opens the news detail page. Tapping the add
 * button asks the presenter for user info, and handleUserData uses the returned result to pick
 * between photo submission and phone login.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.BurstListAdapter;
import com.ixsafen.dznews.mvp.ui.main.listener.INavPageAddDataCallBack;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.List;

public class NavigatorBurstFragment extends BaseListFragment<UploadContentPresenter> implements
        UploadContentContract.View, INavPageAddDataCallBack {
    /**
     * Add button, tinted with the app colour in initWidget; a tap asks the presenter for user
     * info.
     */
    @BindView(R.id.burst_add)
    ImageView imageView_add;
    /**
     * Time in ms of the last accepted tap, shared by the add button and the list items; since it
     * starts at 0, the first tap always passes.
     */
    private long lastClick = 0;

    public static NavigatorBurstFragment newInstance() {
        return new NavigatorBurstFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection passes this fragment to UploadContentModule as the View. mPresenter is read in
        // initData, the refresh callbacks and the add button, so injection must have happened
        // before any of them runs.
        DaggerUploadContentComponent
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_burst;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new BurstListAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Dividers of size 14 in the wenzheng_item_divider colour; showLastDivider also draws one
        // below the final item.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .size(14)
                .colorResId(R.color.wenzheng_item_divider)
                .showLastDivider()
                .build();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        int appColor = DUtils.getAppColor(mContext);
        AppColorUtils.setVectorColor(imageView_add, appColor);
        imageView_add.setOnClickListener(v -> {
            // A tap counts only when more than 500 ms have passed since the last accepted tap:
            // with lastClick at 10000, a tap at 10400 is dropped and one at 10501 is taken. An
            // item tap just before also blocks this button, because both write the same field.
            if (System.currentTimeMillis() - lastClick > 500) {
                lastClick = System.currentTimeMillis();
                mPresenter.getUserInfo();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mCarouselNews is dereferenced without a null check, so it must be set by the time
        // initData runs.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // super runs before mPage is read, so the request sends the page value as the base class
        // leaves it after its own refresh handling.
        super.onRefresh(refreshlayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (System.currentTimeMillis() - lastClick > 500) {
            lastClick = System.currentTimeMillis();
            // Null items are skipped instead of being opened.
            UploadContentItemData itemData = (UploadContentItemData) adapter.getItem(position);
            if (itemData != null) {
                // Copies the item into a SimpleNews. The detail URL fills both the link and the
                // detail URL, getUploadContent becomes the Meno, and sharing and commenting are
                // both fixed to 1.
                SimpleNews simpleNews = new SimpleNews();
                simpleNews.setId(itemData.getId());
                simpleNews.setLinkUrl(itemData.getDetailUrl());
                simpleNews.setDetailUrl(itemData.getDetailUrl());
                simpleNews.setShareUrl(itemData.getDetailShareUrl());
                simpleNews.setTemplate(itemData.getTemplate());
                simpleNews.setTitle(itemData.getTitle());
                simpleNews.setIsShare(1L);
                simpleNews.setMeno(itemData.getUploadContent());
                simpleNews.setImgUrl(itemData.getImgUrl());
                simpleNews.setComments(itemData.getComments());
                simpleNews.setCanComment(1);
                simpleNews.setDisplayMode(itemData.getDisplayMode());
                PageSkip.skipNewsDetailPage(mContext, simpleNews);
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> data) {
        // Delegates to the inherited handleData, unlike NavigatorEditorFragment, which merges
        // pages itself.
        handleData(data);
    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void handleUserData(DBaseResult<DUser> response) {
        // Only a success carrying non-null user data opens SubmitPhotoActivity, with mCarouselNews
        // under "CarouselNews". Any other result, including a success with null data, opens the
        // phone login page with no extras.
        if (response.isSuccess() && response.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CarouselNews", mCarouselNews);
            PageSkip.startActivity(mContext, "/main/SubmitPhotoActivity", bundle);
        } else {
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
        }
    }

    @Override
    public void handleUploadData(DBaseResult result) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the net_error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onSucc() {
        // Starts an automatic refresh on mRefreshLayout without a pull gesture.
        mRefreshLayout.autoRefresh();
    }
}
