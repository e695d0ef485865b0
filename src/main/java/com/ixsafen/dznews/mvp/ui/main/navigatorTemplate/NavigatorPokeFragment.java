/*
 * Shows a list of uploaded content for one navigator entry, with a round button that opens the
 * photo submit page. The entry comes from the CarouselNews parcelable in the fragment arguments.
 * Its id, isMine flag and template go into every UploadContentPresenter request on first load,
 * refresh and load-more. Results return through handleIndexPageData, which replaces or appends
 * adapter data depending on isRefresh, and onSucc starts a new refresh. Item clicks are throttled
 * and open a detail page with the item id and the entry title.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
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
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.BitmapUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.PokeListAdapter;
import com.ixsafen.dznews.mvp.ui.main.listener.INavPageAddDataCallBack;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.List;

public class NavigatorPokeFragment extends BaseListFragment<UploadContentPresenter> implements UploadContentContract.View, INavPageAddDataCallBack {

    /**
     * Bound by NavigatorPokeFragment_ViewBinding; tapping it opens the submit-photo route with the
     * current entry.
     */
    @BindView(R.id.rlTakePhoto)
    RelativeLayout rl_takePhoto;
    @BindView(R.id.vEditBg)
    ImageView iv_bg;
    /**
     * Set in initBundle from the arguments. initData, onRefresh and onLoadMore all read it, so it
     * must be present before they run.
     */
    protected CarouselNews mCarouselNews;
    /**
     * Time in milliseconds of the last accepted item click. Starting at 0 lets the first click
     * through.
     */
    private long lastClick = 0;

    public static NavigatorPokeFragment newInstance() {
        NavigatorPokeFragment fragment = new NavigatorPokeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerUploadContentComponent
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_poke;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new PokeListAdapter(mContext);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout is made visible up front, and handleIndexPageData later sets its error
        // type.
        mEmptyLayout.setVisibility(View.VISIBLE);
        int color = DUtils.getAppColor(mContext);
        // A 200 by 200 bitmap filled with the app color is turned into a round image for the
        // button background. The square source is recycled after the round image is set.
        Bitmap map = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        map.eraseColor(color);
        iv_bg.setImageBitmap(BitmapUtils.toRoundBitmap(map));
        map.recycle();
        rl_takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is passed on under the same CarouselNews key that this fragment reads
                // its own arguments with.
                Bundle bundle = new Bundle();
                bundle.putParcelable("CarouselNews", mCarouselNews);
                PageSkip.startActivity(mContext, "/main/SubmitPhotoActivity", bundle);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks within 500 ms of the last accepted one are dropped. With lastClick at 1000, a
        // click at 1400 returns early; a click at 1501 opens the page and moves lastClick to 1501.
        if (System.currentTimeMillis() - lastClick <= 500) {
            return;
        }
        lastClick = System.currentTimeMillis();
        UploadContentItemData itemData = (UploadContentItemData) adapter.getItem(position);
        if (itemData != null) {
            Bundle data = new Bundle();
            data.putLong("KEY_CONTENT_ID", itemData.getId());
            data.putString("KEY_CONTENT_TITLE", mCarouselNews.getTitle());
            PageSkip.startActivity(mContext, "/main/PokeDetailActivity", data);
        }
    }


    @Override
    public void hideLoading() {
        // Ends whichever indicator is running, depending on whether the current request was a
        // refresh.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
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
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoData(String msg) {
        // Error type 1 when no items are listed. Otherwise type 4 is set and the message is
        // toasted over the existing list, or net_error when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void handleUserData(DBaseResult<DUser> data) {

    }

    @Override
    public void handleUploadData(DBaseResult baseResult) {

    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> uploadContentItemDatas) {
        // Type 4 is set first and changes to 5 only when a refresh returns nothing and the adapter
        // is empty. An empty refresh over existing items keeps them, and an empty load-more just
        // shows the no-more-data toast.
        mEmptyLayout.setErrorType(4);
        if (uploadContentItemDatas == null || uploadContentItemDatas.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // Non-empty results replace the list on refresh and are appended on load-more.
            if (isRefresh) {
                mAdapter.replaceData(uploadContentItemDatas);
            } else {
                mAdapter.addData(uploadContentItemDatas);
            }
        }
    }

    @Override
    public void onSucc() {
        // Reacts to the success callback by starting a refresh on mRefreshLayout instead of
        // requesting data directly.
        mRefreshLayout.autoRefresh();
    }
}
