/*
 * Shows a two-column grid of media entries for one carousel channel. Dagger injects
 * MediaPresenter, and initBundle takes the channel id from the CarouselNews argument. initData,
 * pull-to-refresh and load-more all request data for that same id. The presenter answers through
 * handleMediaDatas or showNoData, which use the base isRefresh flag to replace or append items and
 * to pick empty-state or toast feedback. hideLoading closes the matching indicator, and tapping a
 * cell opens that entry's detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerMediaComponent;
import com.ixsafen.dznews.di.module.main.MediaModule;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MediaAdapter;

import java.util.List;

/**
 * 融媒体 fragment
 *
 */
public class TabMediaFragment extends HBaseRecyclerViewFragment<MediaPresenter> implements MediaContract.View {

    private CarouselNews mCarouselNews;
    /**
     * Stays 0 when no entry is passed, and that 0 is still sent to the presenter.
     */
    private long mCarouselNewsId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Puts this view into MediaModule and injects mPresenter, which initData and the refresh
        // callbacks need before they run.
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .mediaModule(new MediaModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (null != mCarouselNews) {
                mCarouselNewsId = mCarouselNews.getId();
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // No divider from the base class; spacing comes from the two decorations added in
        // initWidget.
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setVisibility(View.VISIBLE);
        setTitleBar();
        setRecylerMode(RecyclerMode.NONE);
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The vertical and horizontal decorations both use white with size 14, giving equal gaps
        // between columns and between rows.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).size(14).build());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.white).size(14).build());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fetches by the entry id without calling super.initData.
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new MediaAdapter(getContext());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast requires every adapter item to be a CarouselNews, which is the type
        // handleMediaDatas supplies.
        CarouselNews mCarouselNews = (CarouselNews) adapter.getItem(position);
        PageSkip.skipNewsDetailPage(getContext(), mCarouselNews);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The same isRefresh flag that chose replace or append decides which indicator to finish.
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
    public void showNoData(String msg) {
        // With an empty list, error type 1 is shown, with the message only when one was given.
        // With items present, the layout gets type 4, the same type handleMediaDatas sets before
        // showing data, and a toast shows the message or net_error.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(msg)) {
                mEmptyLayout.setErrorMessage(msg);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh and load-more send the same id, and no page or offset is passed from here.
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getMediaData(mCarouselNewsId);
    }

    @Override
    public void handleMediaDatas(ModilarListData modilarListData) {
        // Type 4 is set first and changes to 5 only when a refresh returns nothing while the
        // adapter is empty.
        mEmptyLayout.setErrorType(4);
        List<CarouselNews> mModilars = null;
        if (null != modilarListData){
            mModilars = modilarListData.getModilars();
        }
        // Null data and an empty list count the same. Examples: a refresh with 0 items on an empty
        // adapter gives type 5, and a load-more with 0 items toasts no_more_data. A refresh with 3
        // items replaces the list, and a load-more with 3 items appends them.
        if (mModilars == null || mModilars.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(mModilars);
            } else {
                mAdapter.addData(mModilars);
            }
        }
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Falls back to "融媒体" when there is no entry or its title is empty.
        mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "融媒体");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }


}
