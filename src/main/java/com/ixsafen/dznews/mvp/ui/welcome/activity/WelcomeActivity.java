/*
 * Launch splash that either shows a short logo screen or a picture splash, then forwards to the
 * next page. onCreate keeps the launch intent's extras and asks WelcomePresenter to initialize the
 * app. It then calls startSplash, which reads stored splash data through DUtils. Without usable
 * data, the bottom logo is shown and skip runs after a fixed delay; otherwise a
 * SplashBehaviourManager drives the splash view and its callbacks call skip. skip starts the next
 * route with the saved extras and finishes this activity.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.welcome.WelcomePresenter;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashFragment;
import com.ixsafen.dznews.mvp.ui.welcome.splash.PictureSplashModeConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashBehaviourManager;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashExtendList;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashView;

@Route(path = "/welcome/WelcomeActivity")
public class WelcomeActivity extends Activity implements WelcomeContract.View {
    private ImageView mBottomView;
    /**
     * Extras of the launching intent, passed on to whichever page skip opens; null when the intent
     * is null.
     */
    private Bundle HWPushBundle;
    private SplashView mSplashView;//闪屏页View
    /**
     * Kept as a field so the click callback can stop the countdown it started; assigned only when
     * picture splash data is usable.
     */
    private SplashBehaviourManager splashBehaviourManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handleGetuiInfo(getIntent());
        WelcomePresenter mPresenter = new WelcomePresenter(this, this);

        mPresenter.initApp(this);
        mBottomView = (ImageView) findViewById(R.id.splash_main_bottom);
        mSplashView = (SplashView) findViewById(R.id.flashContent);
        // Called only after both views are looked up, since each branch of startSplash uses
        // mBottomView or mSplashView.
        startSplash();
    }


    /**
     * 获取推送内容
     *
     * @param intent
     */
    private void handleGetuiInfo(Intent intent) {
        if (intent != null) {
            HWPushBundle = intent.getExtras();
        }
    }

    /**
     * 获取闪屏页图片数据并显示
     */
    private void startSplash() {
        SplashPicture splashPicture = DUtils.getSplashData(WelcomeActivity.this);
        // Falls back to the plain logo when any of these holds: no stored data, a countdown of 0,
        // or a missing or empty item list. For example, data with a countdown of 3 but no items
        // still takes the fallback.
        if (splashPicture == null || splashPicture.getCountdown() == 0
                || splashPicture.getExtendList() == null || splashPicture.getExtendList().size() == 0) {
            mBottomView.setVisibility(View.VISIBLE);
            // Posting through the view schedules skip 1200 ms later on the main thread, giving the
            // logo a fixed display time.
            mSplashView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WelcomeActivity.this.skip();
                }
            }, 1200);
        } else {
            PictureSplashModeConfig mPictureSplashModeConfig = new PictureSplashModeConfig();
            mPictureSplashModeConfig.setAdvs(splashPicture);
            // The splash is not full screen, shows a bottom logo image and has a skip-out control,
            // which reports back through handleSkipOut.
            mPictureSplashModeConfig.setFullScreen(false);
            mPictureSplashModeConfig.setOpenSkipOut(true);
            mPictureSplashModeConfig.setBottomImageLogoResId(R.mipmap.splash_main_bottom);
            splashBehaviourManager = new SplashBehaviourManager();
            splashBehaviourManager
                    .bindSplashView(mSplashView)
                    .bindConfig(mPictureSplashModeConfig)
                    .bindPictureSplashEvent(new PictureSplashFragment.PictureSplashEvent() {
                        @Override
                        public void handleSplashClick(SplashExtendList splashItem, int position) {
                            SimpleNews mSimpleNews = new SimpleNews();
                            mSimpleNews.setTemplate(splashItem.getTemplate());
                            mSimpleNews.setLinkUrl(splashItem.getLinkUrl());
                            mSimpleNews.setId(splashItem.getContentId());
                            // The timer is stopped only when the detail page was actually opened,
                            // so the countdown does not call skip while that page is showing. If
                            // opening fails, the countdown goes on.
                            if (PageSkip.skipNewsDetailPage(WelcomeActivity.this, mSimpleNews)) {
                                splashBehaviourManager.stopTimer();
                            }
                        }

                        @Override
                        public void finishTimeDown() {
                            // Countdown end, resume and skip-out all lead to the same skip
                            // navigation.
                            WelcomeActivity.this.skip();
                        }

                        @Override
                        public void flashOnResume() {
                            WelcomeActivity.this.skip();
                        }

                        @Override
                        public void handleSkipOut() {
                            WelcomeActivity.this.skip();
                        }
                    })
                    .startSplash(Gravity.CENTER);
            mSplashView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面跳转-主页或引导页
     */
    private void skip() {
        if (DUtils.getIsFirstEnter(this) && "5".equals("1")) {//引导页需要判断是否是第一次进入
            goGuidePage();
        } else {
            gotoIndex();
        }
    }

    /**
     * 到首页
     */
    private void gotoIndex() {
        PageSkip.startActivity(WelcomeActivity.this, "/main/mainActivity", HWPushBundle);
        // Finishing keeps the welcome screen out of the back stack after navigating.
        PageSkip.finishActivity(this);

    }

    /**
     * 去引导页
     */
    private void goGuidePage() {
        PageSkip.startActivity(WelcomeActivity.this, "/welcome/GuideActivity", HWPushBundle);
        PageSkip.finishActivity(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter appear as short toasts.
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

}
