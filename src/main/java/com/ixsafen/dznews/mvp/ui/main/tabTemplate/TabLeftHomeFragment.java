/*
 * Drives the left home tab: a news list with a search header, a focus banner and adverts, loaded
 * for the CarouselNews id from the arguments. getIndexPageData is called with that id and mPage on
 * first load, refresh and load-more. Replies arrive in handleIndexPageData, which on a refresh
 * also broadcasts the recommend data in a LeftHomeEvent. Errors come through showMessage, not
 * showNoData. hideLoading closes the refresh or load-more animation that isRefresh names.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.event.LeftHomeEvent;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 首页 > 左侧首页  TabLeftHome
 */
public class TabLeftHomeFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    /**
     * Null whenever the last refresh had no focus items; it is rebuilt on the next refresh that
     * has some.
     */
    private ListHeaderBannerView bannerView;
    /**
     * Added once in initWidget as the first header, so a banner added later always sits below it.
     */
    private ListHeaderSearchView searchView;


    private CarouselNews mCarouselNews;
    /**
     * Remains 0 without a CarouselNews argument and is sent as it is.
     */
    private long mCarouselNewsId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    protected void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            mCarouselNews = arguments.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }

        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mEmptyLayout.setVisibility(View.VISIBLE);

        // The search header is added before any data arrives; this class never removes it.
        searchView = new ListHeaderSearchView(mContext);
        mAdapter.addHeaderView(searchView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // mPage is not changed in this class; refresh and load-more send the same pair of values,
        // read at call time.
        mPresenter.getIndexPageData(mCarouselNewsId,mPage);

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(mContext);
    }

    /**
     * Left empty: failure text for this screen is handled by showMessage.
     */
    @Override
    public void showNoData(String message) {
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {
        // The empty layout is hidden for every reply, even one with no list items; error type 5
        // may still be set on it further down.
        mEmptyLayout.setVisibility(View.GONE);

        if (isRefresh) {
            // Only a refresh posts the recommend data, so subscribers to LeftHomeEvent on the
            // default EventBus get it once per refresh and not once per page.
            LeftHomeEvent mLeftHomeEvent = new LeftHomeEvent();
            mLeftHomeEvent.setRecommend(result.getRecommend());

            EventBus.getDefault().post(mLeftHomeEvent);
        }

        if (isRefresh) {
            //焦点
            List<CarouselNews> focusData = result.getFocus();
            if (focusData == null || focusData.isEmpty()) {
                // Dropping the reference means the next refresh with focus items builds a fresh
                // banner and adds it again, instead of reusing the detached view.
                mAdapter.removeHeaderView(bannerView);
                bannerView = null;
            } else {
                // A banner is created and added only when none exists; an existing one just
                // receives the new focus list.
                if (bannerView == null) {
                    bannerView = new ListHeaderBannerView(mContext, 1.834f);
                    bannerView.showMagic(DensityUtil.dp2px(10f), 0.917f, 0.917f);
                    //焦点图
                    mAdapter.addHeaderView(bannerView);
                }
                bannerView.initData(result.getFocus(), 2, true);
            }

            //广告
            showAdverts(result.getAdvertBoxData());
        }
        //列表
        if (result.getIndexContent() == null || result.getIndexContent().size() == 0) {
            // An empty refresh keeps any items already shown, and type 5 appears only when the
            // adapter is empty too; an empty load-more just toasts no_more_data.
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(result.getIndexContent());
            } else {
                mAdapter.addData(result.getIndexContent());
            }
        }
    }

    @Override
    public void handleNewsListData(NewsListData data) {

    }

    @Override
    public void handleSubListData(NewsListData templateListData, int pos) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getIndexPageData(mCarouselNewsId,mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getIndexPageData(mCarouselNewsId,mPage);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With an empty list, error type 1 goes on the empty layout, with the message when it is
        // non-empty. Otherwise the layout is hidden so the listed items stay visible, and the
        // message is toasted, or net_error when it is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message != null ? message : mContext.getString(R.string.net_error));

        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Relies on isRefresh still matching the request that just ended, so the matching
        // animation is finished.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // bannerView is null when the last refresh had no focus data, hence this guard and the one
        // in onResume.
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }


}
