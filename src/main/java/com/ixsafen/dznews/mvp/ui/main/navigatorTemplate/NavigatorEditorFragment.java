/*
 * Lists uploaded items for the navigator entry in mCarouselNews. Pages come from
 * UploadContentPresenter.getUploadContentList on first load, refresh and load-more.
 * handleIndexPageData merges each page itself and records states on mEmptyLayout. The header shows
 * a round image filled with the app colour, and the take-photo area opens contact submission with
 * mCarouselNews. Item taps open the editor detail page. Both kinds of tap share one 500 ms guard
 * on lastClick.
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
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.BitmapUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.ContentListAdapter;
import com.ixsafen.dznews.mvp.ui.main.listener.INavPageAddDataCallBack;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.List;

public class NavigatorEditorFragment extends BaseListFragment<UploadContentPresenter> implements
        UploadContentContract.View, INavPageAddDataCallBack {
    @BindView(R.id.vEditBg)
    ImageView iv_bg;
    @BindView(R.id.rlTakePhoto)
    RelativeLayout rl_takePhoto;
    private long lastClick = 0;

    public static NavigatorEditorFragment newInstance() {
        return new NavigatorEditorFragment();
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
        return R.layout.template_navigator_editor;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ContentListAdapter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout is made visible from the start; the error types set later decide its
        // state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        int appColor = DUtils.getAppColor(mContext);
        // Paints a 200x200 ARGB_8888 square in the app colour and shows its rounded copy.
        // Recycling the square right afterwards is sound only while toRoundBitmap returns a new
        // bitmap, because the view keeps whatever that method returns.
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(appColor);
        iv_bg.setImageBitmap(BitmapUtils.toRoundBitmap(bmp));
        bmp.recycle();

        rl_takePhoto.setOnClickListener(rl -> {
            // Same 500 ms guard as item taps; both write lastClick, so a tap on either blocks the
            // other for that window.
            if (System.currentTimeMillis() - lastClick > 500) {
                lastClick = System.currentTimeMillis();
                Bundle bundle = new Bundle();
                bundle.putParcelable("CarouselNews", mCarouselNews);
                PageSkip.startActivity(mContext, "/main/SubmitContactActivity", bundle);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mCarouselNews is dereferenced without a null check, so it must be set before initData
        // runs.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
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
            // Null items are ignored. Otherwise the id goes as a long under KEY_CONTENT_ID and the
            // title under KEY_CONTENT_TITLE.
            UploadContentItemData itemData = (UploadContentItemData) adapter.getItem(position);
            if (itemData != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("KEY_CONTENT_ID", itemData.getId());
                bundle.putString("KEY_CONTENT_TITLE", itemData.getTitle());
                PageSkip.startActivity(mContext, "/main/EditorDetailActivity", bundle);
            }
        }
    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to end: finishRefresh after a refresh, finishLoadMore
        // after a load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void showNoData(String message) {
        // With no items in the adapter, error type 1 is set and no toast appears. With items
        // present, type 4 is set and the message is toasted, or net_error when the message is
        // null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> newsData) {
        // Every response first resets the layout to type 4 before the page is judged.
        mEmptyLayout.setErrorType(4);
        // A null or empty page on refresh sets type 5 only when the adapter is already empty, so
        // any existing rows remain; on load-more it just toasts no_more_data. A non-empty page
        // replaces the rows on refresh and is appended on load-more: 10 rows plus a 3-item
        // load-more gives 13, while a 3-item refresh leaves 3.
        if (null == newsData || newsData.size() == 0) {
            if (isRefresh) {//刷新
                if (mAdapter.getItemCount() == 0) {//没有数据
                    mEmptyLayout.setErrorType(5);
                }
            } else {//加载
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(newsData);
            } else {
                mAdapter.addData(newsData);
            }
        }
    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {

    }

    @Override
    public void handleUploadData(DBaseResult result) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Unlike NavigatorBurstFragment, there is no null fallback here; the message goes to the
        // toast as it is.
        DZToastUtil.showShort(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 意图, 不能为 {@code null}
     */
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
        // Starts an automatic refresh on mRefreshLayout.
        mRefreshLayout.autoRefresh();
    }
}
