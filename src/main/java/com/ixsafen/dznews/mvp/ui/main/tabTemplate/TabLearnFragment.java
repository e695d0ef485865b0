/*
 * Shows a list of learning items for the CarouselNews passed in the fragment arguments, with an
 * optional banner header above it. The id read in initBundle is sent to the presenter on first
 * load, pull-to-refresh and load-more alike. The presenter answers through handleLearnPackageDatas
 * or showNoData. The inherited isRefresh flag decides whether a result replaces the list and
 * rebuilds the header or is appended to it. The banner starts turning in onResume and stops in
 * onPause.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerLearnComponent;
import com.ixsafen.dznews.di.module.main.LearnModule;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.LearnItemAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderView;

import java.util.List;

/**
 * 学习首页
 */
public class TabLearnFragment extends HBaseRecyclerViewFragment<LearnPresenter> implements LearnContract.View {


    /**
     * Created on the first refresh reply and reused afterwards, so before that reply onResume and
     * onPause find it null.
     */
    private ListHeaderView headerView;


    private CarouselNews mCarouselNews;
    /**
     * Stays 0 when no CarouselNews argument was given, and that 0 is still sent to the presenter.
     */
    private long mCarouselNewsId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLearnComponent.builder()
                .appComponent(appComponent)
                .learnModule(new LearnModule(this))
                .build()
                .inject(this);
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
        setRecylerMode(RecyclerMode.NONE);
        // setTitleBar reads mCarouselNews; if it is still null here, the fixed fallback title is
        // shown.
        setTitleBar();

        mEmptyLayout.setVisibility(View.VISIBLE);


    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The request carries only the id; whether the reply replaces or extends the list is
        // decided later from isRefresh.
        mPresenter.getTabLearnPackageData(mCarouselNewsId);
    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new LearnItemAdapter(getContext());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // This local variable shadows the field of the same name, which keeps the item from the
        // arguments; the cast holds for data put in by this class, since it fills the adapter only
        // from getModilars lists.
        CarouselNews mCarouselNews = (CarouselNews) adapter.getItem(position);
        PageSkip.skipNewsDetailPage(getContext(), mCarouselNews);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh and load-more send the identical request; no page number is passed from this
        // class.
        mPresenter.getTabLearnPackageData(mCarouselNewsId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getTabLearnPackageData(mCarouselNewsId);
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Falls back to the fixed title when there is no argument item or its title is empty.
        mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "学习礼包");
        mTitleBar.setTitleColor(getContext().getResources().getColor(R.color.white));

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String message) {
        // With nothing listed, error type 1 is shown in the empty layout, with the message only if
        // it is non-empty; with items listed, type 4 is set and the message is toasted, or the
        // net_error string when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message != null ? message : mContext.getString(R.string.net_error));
        }
    }

    @Override
    public void handleLearnPackageDatas(ModilarListData modilarListData) {
        // Type 4 is set first, so every reply changes the empty-layout state, even a reply that
        // turns out to be empty.
        mEmptyLayout.setErrorType(4);
        if (isRefresh) {
            handleHeaderData(modilarListData.getFocus());
        }

        List<CarouselNews> mModilars = modilarListData.getModilars();
        // An empty refresh leaves existing items in place: with 3 items shown and 0 returned, the
        // list keeps its 3 and type 5 is not set. Type 5 is set only when the adapter is empty
        // too. An empty load-more only shows the no-more-data toast.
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


    /**
     * Removes the banner header when the focus list is null or empty; otherwise attaches it and
     * gives it the new list.
     */
    private void handleHeaderData(final List<CarouselNews> focus) {
        if (headerView == null) {
            headerView = new ListHeaderView(mContext);
        }
        if (focus == null || focus.isEmpty()) {
            mAdapter.removeHeaderView(headerView);
        } else {
            // Added only while the adapter has no header at all, so repeated refreshes do not
            // stack copies of the same view.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(headerView);
            }
            headerView.setBannerData(focus);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard covers the time before the first refresh reply has created the header; onPause
        // needs the same check.
        if (headerView != null) {
            headerView.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerView != null) {
            headerView.stopTurning();
        }
    }


}
