/*
 * Runs the news home tab: a configurable title bar, a sliding tab strip bound to a pager of news
 * sections, and a picker for reordering, adding and removing sections. initData asks the presenter
 * for navigation data, and handleNavigatorData or showNoData answer. The answer fills navList, the
 * same list the pager adapter and tab strip read. Fixed sections become tabs while the others wait
 * in the picker. When a picker session ends with changes, onRestore rewrites navList and stores
 * the updated navigation data through DUtils.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.di.component.main.DaggerTabNewsComponent;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.listener.INavPageAddDataCallBack;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：新闻主页</p>
 */

public class TabNewsFragment extends HBaseTitleFragment<TabNewsPresenter> implements TabNewsContract.View,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * The arrow button toggles the tab picker through onClick.
     */
    @BindView(R.id.iv_arrow_down)
    ImageView mCrossView;
    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTabLayout;
    /**
     * 滑动分页可禁止
     */
    @BindView(R.id.pager_home_news)
    FixedViewPager viewPager;
    @BindView(R.id.homeTitle)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.view_tab_picker)
    TabPickerView mViewTabPicker;

    /**
     * Built over navList itself, so clearing and refilling navList and then notifying updates the
     * pages.
     */
    private NavigatorTabAdapter mViewPageAdapter;
    /**
     * initWidget casts mContext to this type, so the fragment has to be hosted by MainActivity;
     * the picker animations call it to hide and show its nav bar.
     */
    private MainActivity activity;
    private ArrayList<CarouselNews> navList;
    /**
     * Created on the first initTabPickerManager call and reused for later navigation results.
     */
    private TabPickerView.TabPickerDataManager mTabPickerDataManager;
    /**
     * The latest navigation result. The picker data manager reads it, and onRestore updates it
     * before persisting.
     */
    private NavigationData mNavigationData;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that receives this
        // fragment as the view, then injects mPresenter.
        DaggerTabNewsComponent.builder()
                .appComponent(appComponent)
                .tabNewsModule(new TabNewsModule(this))
                .build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout is shown before any data arrives; handleNavigatorData and showNoData
        // later change its type.
        mEmptyLayout.setVisibility(View.VISIBLE);
        activity = (MainActivity) mContext;

        // Both the key and the value are today's date string. If today's entry is missing or holds
        // a different value, it is rewritten, so afterwards the stored value equals its key; any
        // error from the preference calls is only printed.
        String time = SimpleDate.getYMDTime_();
        String save = DataHelper.getStringSF(mContext, time);
        if (TextUtils.isEmpty(save) || !save.equals(time)) {
            try {
                DataHelper.removeSF(mContext, time);
                DataHelper.setStringSF(mContext, time, time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initTitleBar();
        navList = new ArrayList<>();
        // Uses the child fragment manager, so the section pages are owned by this fragment.
        mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.addOnPageChangeListener(this);
        mTabLayout.setSmoothScrollingEnabled(true);
        // The strip is bound after the pager has its adapter, because it builds its tabs from that
        // pager.
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));
    }

    private void initTitleBar() {

        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);

        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(mContext));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));

        AppInitData appInitData = com.ixsafen.dznews.app.DUtils.getAppInitData(mContext);
        // Falls back to the app name when the init data title is empty.
        mHomeTitleBar.setBarTitleText(TextUtils.isEmpty(appInitData.getTitle()) ? getString(R.string.app_name) : appInitData.getTitle());
        AppConfigData appConfigData = appInitData.getAppConfigData();
        // Each flag puts its icon on the left when 1 and on the right when 2, and adds nothing
        // otherwise. Missing config gives 0, so no icons appear; for example isUser 1 and isSearch
        // 2 put the mine icon on the left and search on the right.
        int isSearch = appConfigData == null ? 0 : appConfigData.getIsSearch();
        int isLocal = appConfigData == null ? 0 : appConfigData.getIsLocal();
        int isUser = appConfigData == null ? 0 : appConfigData.getIsUser();

        // Icons appear in the order they are added: on the left user, local, search; on the right
        // search, local, user.
        if (isUser == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.home_mine_icon).tabMenuId(3));
        }
        if (isLocal == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.local_icon).tabMenuId(1));
        }
        if (isSearch == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.home_search_icon).tabMenuId(2));
        }

        if (isSearch == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_search_icon).tabMenuId(2));
        }
        if (isLocal == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.local_icon).tabMenuId(1));
        }
        if (isUser == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_mine_icon).tabMenuId(3));
        }

        // Menu ids: 1 opens the area center, 2 opens search, 3 opens the user template page, but
        // only when the config has a non-empty user template.
        mHomeTitleBar.setOnTitleTabMenuClick(menuBean -> {
            switch (menuBean.getMenuId()) {
                case 1:
                    PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                    break;
                case 2:
                    PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                    break;
                case 3:
                    if (appConfigData != null && !TextUtils.isEmpty(appConfigData.getTemplateUser())) {
                        // The user template is wrapped in a CarouselNews with a title, so the
                        // generic template skip can open it.
                        CarouselNews carouse = new CarouselNews();
                        carouse.setTemplate(appConfigData.getTemplateUser());
                        carouse.setTitle("我的");
                        PageSkip.skipContentActivityForAllTemplate(mContext, carouse);
                    }
                    break;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First request for sections; the reply arrives through handleNavigatorData or showNoData.
        mPresenter.getNavigatorData();
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Tapping the empty layout repeats the same request.
        mPresenter.getNavigatorData();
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String msg) {
        // A message equal to the network-error text gives error type 1 with that message. Any
        // other message gives type 5 and is toasted, with null falling back to the network-error
        // text.
        if (TextUtils.equals(msg, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(msg))
                mEmptyLayout.setErrorMessage(msg);
        } else {
            mEmptyLayout.setErrorType(5);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void handleNavigatorData(NavigationData navigatorData) {
        if (navigatorData != null) {
            mNavigationData = navigatorData;
            // Runs before navList is refilled; initTabPickerManager also notifies an existing
            // manager about the new data.
            initViewTabPicker();
            // clear and addAll keep the same list object that the pager adapter holds.
            navList.clear();
            if (navigatorData.getFixeds() != null && navigatorData.getFixeds().size() > 0) {
                // Error type 4 is used whenever at least one fixed section exists; for example,
                // three fixeds give three tabs.
                mEmptyLayout.setErrorType(4);
                navList.addAll(navigatorData.getFixeds());
                // The adapter rebuilds the pages and the strip then rebuilds its tabs from it.
                // Both are also notified when the list is empty, so old tabs disappear.
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            } else {
                mViewPageAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
                mEmptyLayout.setErrorType(5);
            }
        } else {
            mEmptyLayout.setErrorType(5);
        }
    }

    @Override
    public void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> modilarNavigatorData) {

    }

    @OnClick({R.id.iv_arrow_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_down:
                // A visible picker is closed with onTurnBack; otherwise it opens with the current
                // tab index.
                if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                    mViewTabPicker.onTurnBack();
                } else {
                    mViewTabPicker.show(mTabLayout.getCurrentTab());
                }
                break;
        }
    }


    //选项卡滑动以及tab的点击事件的监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change releases all GSY video players, so a video on the page being left
        // stops.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initViewTabPicker() {

        // Each call installs a new listener, so isChangeIndex starts false for every navigation
        // result.
        mViewTabPicker.setTabPickerManager(initTabPickerManager());
        mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
            // Set by remove, insert or move. onRestore applies the edits only when it is set, then
            // clears it.
            private boolean isChangeIndex = false;

            @Override
            public void onSelected(int position) {
                // Picking a tab in the picker switches the pager to that position.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onRemove(int position, CarouselNews tab) {
                isChangeIndex = true;
            }

            @Override
            public void onInsert(CarouselNews tab) {
                isChangeIndex = true;
            }

            @Override
            public void onMove(int op, int np) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> mActiveDataSet, List<CarouselNews> mUnActiveDataSet) {
                if (isChangeIndex) {
                    isChangeIndex = false;
                    // Rebuilds navList from the active set and switches to error type 4 only when
                    // it is non-empty. It then refreshes the pager and strip, writes both sets
                    // back into mNavigationData and persists them.
                    navList.clear();
                    navList.addAll(mActiveDataSet);
                    if (mActiveDataSet.size() > 0) {
                        mEmptyLayout.setErrorType(4);
                    }
                    mViewPageAdapter.notifyDataSetChanged();
                    mTabLayout.notifyDataSetChanged();
                    mNavigationData.setFixeds(mActiveDataSet);
                    mNavigationData.setModilars(mUnActiveDataSet);
                    DUtils.setNavigationHandledData(getContext(), mNavigationData);
                }
            }
        });
        // The activity's nav bar is hidden while the picker shows and restored when it hides.
        mViewTabPicker.setOnShowAnimation(animator -> activity.showOrHideNav(false));
        mViewTabPicker.setOnHideAnimator(animator -> activity.showOrHideNav(true));
    }

    public TabPickerView.TabPickerDataManager initTabPickerManager() {
        if (mTabPickerDataManager == null) {
            // Reads mNavigationData at call time, so it always returns the current lists, or null
            // before any data has arrived.
            mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    return mNavigationData != null ? mNavigationData.getFixeds() : null;
                }

                @Override
                public List<CarouselNews> setupUnActiveDataSet() {
                    return mNavigationData != null ? mNavigationData.getModilars() : null;
                }
            };
        } else {
            // Later calls only notify the existing manager and return the same instance.
            mTabPickerDataManager.notifyDataSetChange();
        }
        return mTabPickerDataManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求到添加数据之后刷新对应的主页面
        int addCount = DUtils.getAddQuestionCount(mContext);
        if (addCount > 0 && mViewPageAdapter != null && mViewPageAdapter.getCurFragment() != null) {
            Fragment curFragment = mViewPageAdapter.getCurFragment();
            if (curFragment instanceof INavPageAddDataCallBack) {
                ((INavPageAddDataCallBack) curFragment).onSucc();
            }
            DUtils.setAddQuestionCount(mContext, 0);
        }
    }
}
