/*
 * Shows a titled page of tabs that are loaded from the server for the CarouselNews passed in
 * through newInstance. That item supplies both the title bar text and the id used to request the
 * navigator list. handleModilarNavigatorData refills navList in place, and both the
 * NavigatorTabAdapter pages and the SlidingTabLayout strip read from it. The empty layout is
 * visible from the start and changes type as data or errors arrive. Clicking it repeats the same
 * request, and selecting another page releases every video held by GSYVideoManager.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerTabNewsComponent;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabBrilliantFragment extends HBaseTitleFragment<TabNewsPresenter> implements TabNewsContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.t_brilliant_rat_sliding_tabs)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.t_brilliant_rat_viewpager)
    FixedViewPager viewPager;

    /**
     * Set only from the "CarouselNews" argument in initBundle. getTitleName, initData and
     * onClickEmptyLayout dereference it without a check, so the fragment needs a non-null item in
     * its arguments.
     */
    private CarouselNews mCarouselNews;
    private NavigatorTabAdapter mViewPageAdapter;
    /**
     * The one list handed to the adapter in initWidget. It is cleared and refilled in place and
     * never reassigned, so the adapter always reads the current tabs.
     */
    private ArrayList<CarouselNews> navList;



    public static TabBrilliantFragment newInstance(CarouselNews carouselNews) {
        TabBrilliantFragment tabBrilliantFragment = new TabBrilliantFragment();
        Bundle bundle = new Bundle();
        // Stored under the same "CarouselNews" key that initBundle reads back.
        bundle.putParcelable("CarouselNews", carouselNews);
        tabBrilliantFragment.setArguments(bundle);
        return tabBrilliantFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the contract view given to TabNewsModule,
        // then injects it, which sets mPresenter before initData uses it.
        DaggerTabNewsComponent.builder().appComponent(appComponent)
                .tabNewsModule(new TabNewsModule(this))
                .build()
                .inject(this);
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.template_brilliant;
    }

    @Override
    protected String getTitleName() {
        return mCarouselNews.getTitle();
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
        // Visible before any data arrives; later calls switch its type instead of hiding the view.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setTitleBar();
        navList = new ArrayList<>();
        // The child fragment manager is used because the tab pages are fragments nested inside
        // this one.
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.addOnPageChangeListener(this);
        // The adapter is set before mTabLayout.setViewPager because the strip builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(mViewPageAdapter);
        mTabLayout.setSmoothScrollingEnabled(true);
        mTabLayout.setViewPager(viewPager);
    }

    private void setTitleBar() {
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the tab list for the item's id; onClickEmptyLayout sends the same request
        // again.
        mPresenter.getModilarNavigatorData(mCarouselNews.getId());

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stops videos started on the previous page so they do not keep playing once it is off
        // screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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


    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String error) {
        // Only an exact match with the net_error text gives type 1 with the message shown in the
        // layout. Any other text gives type 5 plus a toast, and null falls back to the net_error
        // text for the toast. Example: "timeout" gives type 5 and a "timeout" toast; null also
        // lands in the else branch because TextUtils.equals(null, text) is false.
        if (TextUtils.equals(error, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(error)) {
                mEmptyLayout.setErrorMessage(error);
            }
        } else {
            mEmptyLayout.setErrorType(5);
            if (error == null) {
                error = mContext.getString(R.string.net_error);
            }
            DZToastUtil.showShort(error);
        }
    }

    @Override
    public void handleNavigatorData(NavigationData navigationData) {

    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Retries with the same id as initData.
        mPresenter.getModilarNavigatorData(mCarouselNews.getId());
    }

    @Override
    public void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> navigatorData) {
        // Cleared on every response. The pager adapter and the tab strip are then each notified,
        // since the strip rebuilds its tabs only on its own notifyDataSetChanged.
        navList.clear();
        // Null and empty data take the same path. Example: three old tabs followed by an empty
        // response leaves navList with zero items, both views are notified so the old tabs
        // disappear, and the layout becomes type 5.
        if (navigatorData.getData() != null && navigatorData.getData().size() > 0) {
            // Type 4 is set only when at least one tab arrives.
            mEmptyLayout.setErrorType(4);
            navList.addAll(navigatorData.getData());
            mViewPageAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();
        } else {
            mViewPageAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();
            mEmptyLayout.setErrorType(5);
        }

    }


}
