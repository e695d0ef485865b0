/*
 * Hosts the app's main screen: a bottom tab bar over a pager, a title bar shown only on one
 * template's tab, and a left drawer of recommended items. At startup initWidget builds the views
 * from the stored init data, or shows an exit dialog when that data is missing. initData then
 * starts push setup, asks the presenter for footer tabs and runs the update check. The presenter
 * answers through handleFooterData, which refills the two parallel lists mClassList and
 * mTabEntities shared with MainPageAdapter, then refreshes the tab layout. Push payloads in the
 * launch or a new intent are routed by handlePushSkip, either at once or after a presenter lookup.
 * Event bus messages refill the drawer menu or reload the tabs.
 */
package com.ixsafen.dznews.mvp.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.UpdateAppManager;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.model.FooterTabItem;
import com.dravator.xinhuasdk.push.GetuiPushService;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.EDApp;
import com.ixsafen.dznews.app.config.UITemplateMatcher;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.app.util.update.UpdateAppHttpUtil;
import com.ixsafen.dznews.di.component.main.DaggerHomeComponent;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.event.LeftHomeEvent;
import com.ixsafen.dznews.event.NotifiChangeApp;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;
import com.ixsafen.dznews.mvp.push.PushItem;
import com.ixsafen.dznews.mvp.push.PushService;
import com.ixsafen.dznews.mvp.ui.main.adapter.MainPageAdapter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MenuListAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.FootTabClassEntity;
import com.ixsafen.dznews.mvp.ui.main.entity.TabEntity;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Reachable through the router path below; mPresenter is set through the Dagger component built in
 * setupActivityComponent.
 */
@Route(path = "/main/mainActivity")
public class MainActivity extends HBaseActivity<HomePresenter> implements HomeContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;
    @BindView(R.id.activity_home_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_left_menu)
    RecyclerView mDrawerLeftMenu;
    @BindView(R.id.homeTitle)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.rl_tab_bottom)
    RelativeLayout mBottonView;


    /**
     * Offscreen page count applied on the first tab selection, so up to four pages on each side of
     * the current one stay alive instead of ViewPager's default of one.
     */
    private static final int PAGE_LIMIT = 4;

    /**
     * Parallel to mTabEntities: index i of each list describes the same footer tab, one holding
     * the page class and source item, the other the tab's title and icons. The same list objects
     * are passed to MainPageAdapter in initWidget and are only cleared and refilled afterwards,
     * never reassigned.
     */
    private ArrayList<FootTabClassEntity> mClassList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MainPageAdapter mAdapter;
    private MenuListAdapter mMenuAdapter;

    /**
     * uptimeMillis of the last back press that showed the exit toast; 0 means there has been none
     * yet.
     */
    private long mBackPressedTime = 0;

    RxPermissions rxPermissions;
    private String appTitle;

    /**
     * Service class handed to the push SDK's initialize call in initPush.
     */
    private Class userPushService = GetuiPushService.class;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a HomeModule bound to this
        // view, then injects this activity's fields.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Handles a push payload carried by the launching intent; onNewIntent covers payloads that
        // arrive while the activity already exists.
        handleGetuiInfo(getIntent());
        return super.initBundle(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleGetuiInfo(intent);
    }

    /**
     * Accepts two payload shapes. A serialized PushItem under KEY_PUSH_ITEM is routed at once, and
     * feedback goes to the push SDK when both task and message ids are present. Otherwise a bare
     * Id extra makes the presenter fetch the item, which comes back through handlePushInfo. With
     * no extras nothing happens.
     */
    private void handleGetuiInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            PushItem pushInfo = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            if (pushInfo != null && pushInfo.getData() != null) {
                handlePushSkip(pushInfo);
                String taskid = bundle.getString("KEY_TASK_ID");
                String messageid = bundle.getString("KEY_MESSAGE_ID");
                // Feedback needs both ids; routing has already happened above, so returning early
                // skips only the feedback.
                if (TextUtils.isEmpty(taskid) || TextUtils.isEmpty(messageid)) {
                    return;
                }
                PushManager.getInstance().sendFeedbackMessage(this, taskid, messageid, 90002);
            } else {
                String Id = bundle.getString("Id");
                if (!TextUtils.isEmpty(Id)) {
                    mPresenter.getPushInfo(Id);
                }
            }
        }
    }


    /**
     * Routes by object type. Type 2 opens the push URL as a web page. Type 4 loads the news item
     * by id, and handleNewsDetail opens it. Type 8 opens the message list. Any other type is
     * ignored. getData() must not be null; both callers check it.
     */
    private void handlePushSkip(PushItem pushInfo) {
        int pushType = pushInfo.getData().getObjType();
        switch (pushType) {
            case 2: {
                WapDetailActivity.openWapLink(this, pushInfo.getData().getPushUrl(),
                        pushInfo.getData().getPushContent(),
                        "", false, false);
            }
            break;
            case 4: {
                mPresenter.getNewsDetail(pushInfo.getData().getObjId());
            }
            break;
            case 8: {
                String url = "/user/MineMessageActivity";
                PageSkip.startActivity(this, url, null);
            }
            break;

        }
    }

    @Override
    public void handlePushInfo(PushItem pushItem) {
        // Stricter than the intent path: a fetched item also needs non-null content before it is
        // routed, otherwise it is dropped without notice.
        if (pushItem != null && pushItem.getContent() != null && pushItem.getData() != null) {
            handlePushSkip(pushItem);
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews data) {
        PageSkip.skipNewsDetailPage(this, data);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBackEnable(false);
        DUtils.setFirstEnter(this, false);
        AppInitData appliData = DUtils.getAppInitData(this);
        // The rest of setup reads the stored init data, and initTitleBar dereferences it without a
        // null check, so without it the screen is not built and the dialog's only button exits.
        if (appliData == null) {
            new AlertDialog.Builder(this).setTitle(R.string.init_error_title)
                    .setMessage(R.string.init_error_tips)
                    .setPositiveButton(R.string.init_error_confirm, (dialog, which) -> exitApp())
                    .create().show();
            return;
        }
        initTitleBar();
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The adapter is created over the still-empty lists; handleFooterData fills them later and
        // notifies it.
        mAdapter = new MainPageAdapter(this);
        mAdapter.setmClassList(mClassList);
        mAdapter.setmTabEntities(mTabEntities);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setIconMargin(4);
        mTabLayout.setOnTabSelectListener(mOnTabSelectListener);

        // Selected text and icon tint follow the app color from DUtils, the same color used by the
        // title bar and status bar.
        mTabLayout.setTextSelectColor(DUtils.getAppColor(this));
        mTabLayout.setSelectFilterColor(DUtils.getAppColor(this));

        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.home_drawer_scrim));

        mMenuAdapter = new MenuListAdapter();
        mMenuAdapter.setOnItemClickListener(this);
        mDrawerLeftMenu.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLeftMenu.setAdapter(mMenuAdapter);
    }

    /**
     * Finishing the activity alone would leave the process running; System.exit ends the whole
     * process.
     */
    private void exitApp() {
        this.finish();
        System.exit(0);
    }

    /**
     * Menu ids set here are what the click handler switches on: 0 opens the drawer, 1 the area
     * page, 2 search, 3 the user page. Right tabs are added in the order user, local, search, each
     * only when its config flag is nonzero; a missing config hides all three.
     */
    private void initTitleBar() {
        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(MainActivity.this));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));

        AppInitData mAppInitData = DUtils.getAppInitData(this);

        // Falls back to the app_name string when the init data has no title;
        // setHomeTitleBarVisiableStatue shows this value on the template TIND004 tab.
        appTitle = TextUtils.isEmpty(mAppInitData.getTitle()) ? getString(R.string.app_name) : mAppInitData.getTitle();

        mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.drawer_icon).tabMenuId(0));

        AppConfigData configData = mAppInitData.getAppConfigData();
        int isSearch = configData == null ? 0 : configData.getIsSearch();
        int isLocal = configData == null ? 0 : configData.getIsLocal();
        int isUser = configData == null ? 0 : configData.getIsUser();

        if (isUser != 0) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_mine_icon).tabMenuId(3));
        }

        if (isLocal != 0) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.local_icon).tabMenuId(1));
        }

        if (isSearch != 0) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_search_icon).tabMenuId(2));
        }

        mHomeTitleBar.setOnTitleTabMenuClick(menuBean -> {
            int menuId = menuBean.getMenuId();
            switch (menuId) {
                case 0: {
                    if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                        mDrawerLayout.openDrawer(Gravity.START);
                    }
                }
                break;
                case 1: {
                    String url = "/main/AreaCenterActivity";
                    PageSkip.startActivity(this, url, null);
                }
                break;
                case 2: {
                    PageSkip.startActivity(this, "/search/SearchActivity", null);
                }
                break;
                case 3: {
                    // The user menu does nothing unless the config names a user template; the
                    // template is wrapped in a CarouselNews so the shared template router can open
                    // it.
                    if (configData != null && !TextUtils.isEmpty(configData.getTemplateUser())) {
                        CarouselNews carouse = new CarouselNews();
                        carouse.setTemplate(configData.getTemplateUser());
                        carouse.setTitle("我的");
                        PageSkip.skipContentActivityForAllTemplate(this, carouse);
                    }
                }
                break;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPush();
        mPresenter.getFooterData();
        checkVersion();
    }

    /**
     * Requests phone state and storage permissions, then initializes the push SDK whether or not
     * they were granted; only a log line differs. RxPermissions emits one combined Boolean for the
     * request, and when that stream completes the location request starts, so the two permission
     * prompts come one after the other.
     */
    private void initPush() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PushManager.getInstance().initialize(MainActivity.this.getApplicationContext(), userPushService);
                        } else {
                            Timber.e(MainActivity.class.getName(), "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
                            PushManager.getInstance().initialize(MainActivity.this.getApplicationContext(), userPushService);
                        }
                        // In both branches the push intent service is registered after initialize.
                        PushManager.getInstance().registerPushIntentService(MainActivity.this.getApplicationContext(), PushService.class);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        startLocationRequest();
                    }
                });
    }

    /**
     * Location tracking starts only when all four permissions are granted; a denial just skips it.
     */
    private void startLocationRequest() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            EDApp.getInstance().startLbsLocation();
                        }
                    }
                });
    }

    /**
     * Builds an update manager tinted with the app color and starts the check right away; results
     * are handled inside the update library.
     */
    private void checkVersion() {
        UpdateAppManager.Builder update = new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("xxx")
                .setThemeColor(DUtils.getAppColor(this));
        update.build().update();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so its pending callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drives page changes from the tab bar: raises the offscreen limit once, switches the page,
     * stops any playing video, and updates the title bar and status bar for the tab. Positions
     * index mTabEntities directly, so the tab layout and the list must be in step.
     */
    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // True only on the first selection, so the first load keeps just the neighbouring
            // pages and later switches keep up to four on each side.
            if (mViewPager.getOffscreenPageLimit() < PAGE_LIMIT) {
                mViewPager.setOffscreenPageLimit(PAGE_LIMIT);
            }
            mViewPager.setCurrentItem(position);
            // Otherwise a video on the page being left would keep playing offscreen.
            GSYVideoManager.releaseAllVideos();
            setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(position));
            setStatusBarState((TabEntity) mTabEntities.get(position));
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; used to delay drawer item navigation.
     */
    private Handler mHandle = new Handler();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mDrawerLayout.closeDrawer(Gravity.START);
        // The item is read before posting, so the delayed task opens the item that was clicked
        // even if the list changes.
        CarouselNews mCarouselNews = (CarouselNews) adapter.getData().get(position);
        // Opening the page 150 ms after the close call lets the drawer start closing before the
        // new activity covers the screen.
        mHandle.postDelayed(() -> PageSkip.skipNewsDetailPage(MainActivity.this, mCarouselNews), 150);
    }

    @Override
    public void showUpdateData(CheckUpdateData data) {

    }

    @Override
    public void handleFooterData(List<CarouselNews> carouselNews) {
        // A null or empty answer keeps the existing tabs untouched.
        if (carouselNews == null || carouselNews.isEmpty()) {
            return;
        }

        mTabEntities.clear();
        mClassList.clear();


        FootTabClassEntity classTemp = null;
        TabEntity tabTemp = null;
        FooterTabItem footerItem;
        // Each item adds exactly one page class and one tab. A template known to UITemplateMatcher
        // supplies its page class, icons and image URLs; an unknown template still gets a tab,
        // backed by UnsupportFragment with default news icons, so tab positions match the server
        // list.
        for (CarouselNews item : carouselNews) {
            footerItem = UITemplateMatcher.getInstance().getFooterItem(item.getTemplate());
            //所有模板在这里matcher
            if (footerItem != null) {
                classTemp = new FootTabClassEntity(footerItem.mClx, item);
                mClassList.add(classTemp);
                tabTemp = new TabEntity(item.getTitle(), footerItem.focusDrawableIconId
                        , footerItem.selectedDrawableId, item.getTemplate(), item.getImgUrl(), item.getImgUrlAction());
                mTabEntities.add(tabTemp);
                footerItem.setTitleText(item.getTitle());
            } else {
                //match failure
                classTemp = new FootTabClassEntity(UnsupportFragment.class, item);
                mClassList.add(classTemp);
                tabTemp = new TabEntity(item.getTitle(), R.drawable.tab_news_selected
                        , R.drawable.tab_news_unselect, item.getTemplate());
                mTabEntities.add(tabTemp);
            }
        }
        // mAdapter is null when initWidget returned early for missing init data.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mTabLayout.setTabData(mTabEntities);
        // The first tab's title bar and status bar state are applied directly, because no
        // selection callback has fired for it; the guard above ensures the list is not empty.
        setHomeTitleBarVisiableStatue((TabEntity) mTabEntities.get(0));
        setStatusBarState((TabEntity) mTabEntities.get(0));
    }

    /**
     * Only the tab with template TIND004 shows the title bar and lets the drawer open; on every
     * other tab the bar is hidden and the drawer is locked closed, so a swipe cannot reveal it.
     * getTemplate() must not be null.
     */
    private void setHomeTitleBarVisiableStatue(TabEntity mTabEntity) {
        if (!mTabEntity.getTemplate().equals("TIND004")) {
            mHomeTitleBar.setVisibility(View.GONE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mHomeTitleBar.setVisibility(View.VISIBLE);
            mHomeTitleBar.setBarTitleText(appTitle);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Tab TIND005 gets a white status bar in light mode; every other tab gets the app color in
     * dark mode. Nothing changes when the app color is itself white.
     */
    private void setStatusBarState(TabEntity mTabEntity) {
        String mTemplate = mTabEntity.getTemplate();
        int appColor = DUtils.getAppColor(this);

        if (TextUtils.equals(mTemplate, "TIND005")) {
            if (Color.WHITE != appColor) {
                StatusBarUtils.setDColor(this, Color.WHITE);
                StatusBarUtils.setLightMode(this);
            }
        } else {

            if (Color.WHITE != appColor) {
                StatusBarUtils.setDColor(this, appColor);
                StatusBarUtils.setDarkMode(this);
            }
        }
    }

    @Override
    public boolean isBackPressed() {
        // A back press first leaves full-screen video; that press neither exits nor counts toward
        // the double press.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return false;
        }
        long curTime = SystemClock.uptimeMillis();
        // A second press within 3000 ms finishes: presses at 10000 and 12500 ms exit, while
        // presses at 10000 and 13500 ms only store the new time and show the toast again.
        if (curTime - mBackPressedTime < 3000) {
            finish();
        } else {
            mBackPressedTime = curTime;
            Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Replaces the drawer's menu items with the recommend list posted on the event bus, on the
     * main thread because it touches the adapter; a null list leaves the menu unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LeftHomeEvent event) {
        if (event != null && event.getRecommend() != null) {
            mMenuAdapter.replaceData(event.getRecommend());
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads after an app config change: takes a new non-empty title, keeps the current one when
     * it is empty, and requests footer data again, which rebuilds the tabs through
     * handleFooterData. Title bar icons built in initTitleBar are not rebuilt.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(NotifiChangeApp mNotifiChangeApp) {
        AppInitData mAppInitData = DUtils.getAppInitData(this);
        if (!TextUtils.isEmpty(mAppInitData.getTitle())) {
            appTitle = mAppInitData.getTitle();
        }
        mPresenter.getFooterData();
    }

    /**
     * Slides the bottom tab area down out of view, or back to offset 0, over 180 ms. It is made
     * visible first so the show animation can be seen; hiding sets GONE only when the animation
     * ends. Each call replaces the listener on the view's single animator.
     */
    public void showOrHideNav(boolean isShowOrHide) {
        mBottonView.setVisibility(View.VISIBLE);
        if (!isShowOrHide) {
            mBottonView.animate().translationY(mBottonView.getHeight()).setDuration(180).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBottonView.setTranslationY(mTabLayout.getHeight());
                    mBottonView.setVisibility(View.GONE);
                }
            });
        } else {
            mBottonView.animate().translationY(0).setDuration(180).setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mBottonView.setVisibility(View.VISIBLE);
                    mBottonView.setTranslationY(0);
                }
            });
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, releases the locally held init data and the image loader's
        // memory cache.
        DUtils.setLocalAppInitData(null);
        ImageLoader.clearMemory(this);
    }

}
