/*
 * Runs the picture splash screen: it pages through a list of pictures, counts seconds down on a
 * skip button, and reports skip, picture tap, end of countdown and return after a tap through
 * PictureSplashEvent. The config arrives in the arguments bundle and is copied into fields in
 * onCreate; onCreateView then lays out the views and starts the pager and the timer. One shared
 * Runnable and a Handler drive the timing. Each tick updates the label and re-posts itself one
 * second later. When a picture's seconds run out, the tick either turns the page and restarts the
 * count or finishes the splash. stopTimer and the finish path clear pending ticks so that no
 * further tick runs.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.tools.ScreenSizeHelper;
import com.ixsafen.dznews.mvp.ui.widget.control.UITabViewPager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Listens to its own pager for page changes, which move the dots, to the adapter for picture taps,
 * and to the skip button for clicks.
 */
public class PictureSplashFragment extends Fragment implements ViewPager.OnPageChangeListener, BootBannerPagerAdapter.BannerItemListener, View.OnClickListener {
    /**
     * Message codes handled by the handler below; MSG_WHAT_FUCNTION_GUIDE is accepted and ignored.
     */
    private static final int MSG_WHAT_ADV_ALL_DISPLAYED = 2001;
    private static final int MSG_WHAT_WELCOME_STAY_TIME_OUT = 2004;
    private static final int MSG_WHAT_FUCNTION_GUIDE = 2005;
    private static final int MSG_WHAT_ADV_DIPLAY_1_SECS = 2006;
    private static final int MSG_WHAT_CHANGE_PAGER = 2007;
    private static final int MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH = 2008;

    private UITabViewPager mUiTabViewPager;
    private LinearLayout ll_point_container;
    private RelativeLayout rl_bannerRoot;
    /**
     * Fraction of usable screen height left to the pictures, with the bottom logo band taking the
     * remainder; initBundleData overwrites it from the config.
     */
    private float ADV_PARENT_HEIGHT_PERCENT = 0.8f;
    /**
     * Picture set in use; after initBundleData it is never null and its list is at least empty.
     */
    private SplashPicture AdvSubs;
    private BootBannerPagerAdapter bootBannerPagerAdapter = null;
    /**
     * Seconds left for the current picture; each tick decrements it, and at zero the timer moves
     * on.
     */
    private int mAdvShow = 3;
    /**
     * Seconds shown on the skip label for all pictures together; it keeps counting down across
     * page changes.
     */
    private int mTotalAdvShow = 0;
    /**
     * Page index the timer has advanced to; only MSG_WHAT_CHANGE_PAGER moves it.
     */
    private int mBannerPosition = 0;
    /**
     * Set once the stay-timeout message has finished the splash, so startBanner will not start the
     * countdown again.
     */
    private boolean hasGo2Index = false;
    private TagTextView tv_countDown;
    /**
     * Position of the last tapped picture, or -1 if there is none; onResume restores the pager to
     * it.
     */
    private int mAdvClickedPos = -1;

    private boolean isFullScreen = false;
    private boolean openSkipOut = true;//是否打开跳过

    //视图
    private RelativeLayout bottomViewLayout;

    private int countDownViewLocation = SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_UP;
    private ImageView iv_bottom_logo;
    private int bottomImageLogoResId;
    private String bottomImageLogoUrl;


    private PictureSplashModeConfig splashModeConfig;

    /**
     * Passes the config through the arguments bundle, which is why it must be Serializable, as
     * SplashConfigMode is.
     */
    public static PictureSplashFragment newInstance(PictureSplashModeConfig splashModeConfig) {
        PictureSplashFragment splashFragment = new PictureSplashFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PictureSplashModeConfig", splashModeConfig);
        splashFragment.setArguments(bundle);
        return splashFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the layout code can rely on the fields set here.
        initBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picture_splash_layout, container, false);
        initWidget(view);
        return view;
    }

    /**
     * A missing config becomes a default PictureSplashModeConfig, and a null or empty picture list
     * becomes a three-second countdown with no pages. The timer therefore still runs and then
     * finishes.
     */
    private void initBundleData() {
        if (getArguments() != null && getArguments().getSerializable("PictureSplashModeConfig") != null) {
            splashModeConfig = (PictureSplashModeConfig) getArguments().getSerializable("PictureSplashModeConfig");
        } else {
            splashModeConfig = new PictureSplashModeConfig();
        }


        this.isFullScreen = splashModeConfig.isFullScreen();
        this.AdvSubs = splashModeConfig.getAdvs() != null && splashModeConfig.getAdvs().getExtendList() != null && splashModeConfig.getAdvs().getExtendList().size() > 0 ? splashModeConfig.getAdvs() : new SplashPicture(3, new ArrayList<>());

        this.countDownViewLocation = splashModeConfig.getCountDownViewLocation();
        this.ADV_PARENT_HEIGHT_PERCENT = splashModeConfig.getADV_PARENT_HEIGHT_PERCENT();

        this.bottomImageLogoResId = splashModeConfig.getBottomImageLogoResId();
        this.bottomImageLogoUrl = splashModeConfig.getBottomImageLogoUrl();

        this.openSkipOut = splashModeConfig.isOpenSkipOut();

    }

    private void initWidget(View view) {
        rl_bannerRoot = (RelativeLayout) view.findViewById(R.id.rl_bannerRoot);
        ll_point_container = (LinearLayout) view.findViewById(R.id.ll_point_container);
        mUiTabViewPager = (UITabViewPager) view.findViewById(R.id.viewPager_banner);
        tv_countDown = (TagTextView) view.findViewById(R.id.ttvSkipAdv);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (openSkipOut) {
            tv_countDown.setVisibility(View.VISIBLE);
        } else {
            tv_countDown.setVisibility(View.INVISIBLE);
        }
        tv_countDown.setOnClickListener(this);

        //底部偏移
        bottomViewLayout = (RelativeLayout) view.findViewById(R.id.rl_xhs_logo);

        //底部布局
        iv_bottom_logo = (ImageView) view.findViewById(R.id.logo);


        // In full screen the bottom band is removed; otherwise it is sized and given its logo
        // before the pager starts.
        if (isFullScreen) {
            bottomViewLayout.setVisibility(View.GONE);
        } else {
            bottomViewLayout.setVisibility(View.VISIBLE);
            reLayXhsLogHeight();//调整底部横幅高度
            setBottomImage();
        }
        setTvCountDown();

        mUiTabViewPager.addOnPageChangeListener(this);
        mUiTabViewPager.setScanScroll(false);
        // Keeps two pages on each side of the current one alive, so pages stay loaded while the
        // timer turns them.
        mUiTabViewPager.setOffscreenPageLimit(2);
        startBanner();
    }


    /**
     * Needs the fragment attached, since the adapter and the dots use the activity. It builds the
     * pager, selects page 0 and arms the first tick one second later. Example: Countdown 3 with
     * two pictures gives mTotalAdvShow 6 and mAdvShow 3.
     */
    private void startBanner() {
        if (isAdded() == false) {
            return;
        }
        List<SplashExtendList> banner = AdvSubs.getExtendList();
        bootBannerPagerAdapter = new BootBannerPagerAdapter(getActivity(), banner);

        bootBannerPagerAdapter.setBannerItemListener(this);
        mUiTabViewPager.setAdapter(bootBannerPagerAdapter);
        drawIndicators(banner.size(), 0);//画出底部圆点
        mUiTabViewPager.setCurrentItem(0);

        mTotalAdvShow = initTotalTime(AdvSubs);
        if (!hasGo2Index) {
            mAdvShow = resetBannerShowTime(mBannerPosition);
            handler.postDelayed(mAdvTimeRun, 1000);
        }

    }

    /**
     * Countdown per picture, counting at least one picture: 3 with an empty list gives 3, and 3
     * with four pictures gives 12.
     */
    private int initTotalTime(SplashPicture advSubs) {
        return advSubs.getCountdown() * Math.max(1, advSubs.getExtendList().size());
    }

    /**
     * Rounds to the nearest pixel, so 16 dp at density 3.0 gives 48; when detached it assumes
     * density 2.
     */
    private int dip2px(float dpValue) {
        int i;
        if (getActivity() != null && isAdded()) {
            final float scale = getActivity().getResources().getDisplayMetrics().density;
            i = (int) (dpValue * scale + 0.5f);
        } else {
            i = (int) (dpValue * 2);
        }
        return i;
    }

    @SuppressWarnings("deprecation")
    private void setTvCountDown() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_countDown.getLayoutParams();
        lp.topMargin = dip2px(16);
        lp.bottomMargin = dip2px(16);

        switch (countDownViewLocation) {
            case SplashBehaviourManager.COUNTDOWN_LOACTION_LEFT_UP:
                lp.leftMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_UP:
                lp.rightMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_LEFT_BOTTOM:
                lp.leftMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_BOTTOM:
                lp.rightMargin = dip2px(10);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            default:
                break;
        }
        tv_countDown.setLayoutParams(lp);
        tv_countDown.changeWholeColorByResId(R.color.white_alpha_112, R.dimen.tag_stroke_width, R.color.black_alpha_128, R.dimen.tag_corner_radius, R.color.white_alpha_160);
        tv_countDown.update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Also fires for the timer's setCurrentItem calls, so the dots follow automatic page turns.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The bottom band's parent must be a LinearLayout. Height is the usable screen height times
     * the share not given to pictures, for example (2000 - 80) * (1 - 0.75) = 480 px.
     */
    private void reLayXhsLogHeight() {
        if (isAdded() == false) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomViewLayout.getLayoutParams();
        int screenHeight = ScreenSizeHelper.getScreenHeightHasVirtualKey(getActivity());
        int virtualKeyHeight = ScreenSizeHelper.getHeightOfVirtualKey(getActivity());
        //显示应用内容高度
        float xhs_logo_height = (screenHeight - virtualKeyHeight) * (1.0f - ADV_PARENT_HEIGHT_PERCENT);
        lp.height = (int) xhs_logo_height;
        bottomViewLayout.setLayoutParams(lp);
        bottomViewLayout.requestLayout();
    }

    /**
     * Null entries are ignored; the position is stored for onResume before the host is told.
     */
    @Override
    public void onBannerClick(int position, SplashExtendList advBean) {
        if (advBean != null) {
            mAdvClickedPos = position;
            if (pictureSplashEvent != null) {
                pictureSplashEvent.handleSplashClick(advBean, position);
            }
        }
    }

    //此位置是选中的Banner的position
    private void setCurrentIndicator(int currentPosition) {
        // With fewer than two pictures no dots were drawn, so nothing changes; dot i stands for
        // page i.
        int size = ll_point_container.getChildCount();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                ImageView point = (ImageView) ll_point_container.getChildAt(i);
                if (i == currentPosition) {
                    point.setImageResource(R.mipmap.ic_pager_indecator_press);
                } else {
                    point.setImageResource(R.mipmap.ic_pager_indecator_normal);
                }
            }
        }
    }

    /**
     * Created with the fragment and bound to that thread's Looper; every timer step passes through
     * it, so all timer state changes run on one thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_ADV_ALL_DISPLAYED) {
                // Finishes without setting hasGo2Index.
                go2Index();
            } else if (msg.what == MSG_WHAT_WELCOME_STAY_TIME_OUT) {
                // Also sets hasGo2Index, so a later startBanner does not restart the countdown.
                go2Index();
                hasGo2Index = true;
            } else if (msg.what == MSG_WHAT_FUCNTION_GUIDE) {
                // 不做处理
            } else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS) {
                // Schedules the next tick, giving one label step per second.
                handler.postDelayed(mAdvTimeRun, 1000);
            } else if (msg.what == MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH) {
                // Runs the first tick for the new page right away, 20 ms after the page change was
                // queued, so there is no one-second gap in the label.
                handler.post(mAdvTimeRun);
            } else if (msg.what == MSG_WHAT_CHANGE_PAGER) {
                // The page turns, animated, only while the new index is still inside the list.
                ++mBannerPosition;
                if (mBannerPosition < AdvSubs.getExtendList().size()) {
                    mUiTabViewPager.setCurrentItem(mBannerPosition, true);
                }
            }
        }

        ;
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ttvSkipAdv:
                // The timer stops before the host is told, so no tick or page change follows the
                // skip.
                stopTimer();
                if (pictureSplashEvent != null) {
                    pictureSplashEvent.handleSkipOut();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A single shared instance, so removeCallbacks in removeMsgs can find it.
     */
    private Runnable mAdvTimeRun = new AdvTimeBtnRunable();

    class AdvTimeBtnRunable implements Runnable {
        @Override
        public void run() {
            // Each run is one second of display. Example with Countdown 3 and two pictures: the
            // label reads 6, 5, 4 on page 0. The next run sees mAdvShow 0, resets it to 3 and
            // turns to page 1, which reads 3, 2, 1. The run after that is on the last page and
            // sends MSG_WHAT_ADV_ALL_DISPLAYED.
            if (mAdvShow > 0) {
                // Re-shows the button only when skipping is enabled; the text is updated either
                // way.
                if (openSkipOut) {
                    if (tv_countDown.getVisibility() != View.VISIBLE) {
                        tv_countDown.setVisibility(View.VISIBLE);
                    }
                }
                // Shows the count before decrementing, so with a positive Countdown it runs down
                // to 1, not 0.
                tv_countDown.setText("跳过 " + mTotalAdvShow + " s");
                --mAdvShow;
                --mTotalAdvShow;
                handler.sendEmptyMessage(MSG_WHAT_ADV_DIPLAY_1_SECS);
            } else {
                // On the last page, or with an empty list where size - 1 is -1, the splash ends.
                if (mUiTabViewPager.getCurrentItem() >= AdvSubs.getExtendList().size() - 1) {
                    handler.sendEmptyMessage(MSG_WHAT_ADV_ALL_DISPLAYED);
                } else {
                    // The page change is queued before the delayed restart, so the page turns
                    // before the next tick runs.
                    mAdvShow = resetBannerShowTime(mBannerPosition);
                    handler.sendEmptyMessage(MSG_WHAT_CHANGE_PAGER);
                    handler.sendEmptyMessageDelayed(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH, 20);
                }
            }
            Timber.i("AdvTimeBtnRunable结束执行 ,mAdvShow==" + mAdvShow);
        }
    }

    ;

    /**
     * Seconds for one picture; a Countdown of 0 becomes 1 so each picture still gets a tick, and
     * the position argument does not change the result.
     */
    private int resetBannerShowTime(int advPos) {
        int showTime = AdvSubs.getCountdown();
        if (showTime == 0) {
            showTime = 1;
        }
        return showTime;
    }


    /**
     * Dots are drawn only for two or more pictures; clearing first avoids duplicates on a repeated
     * call, and each dot's id equals its index.
     */
    private void drawIndicators(int size, int defaultSelectId) {
        if (size > 1) {
            ll_point_container.removeAllViews();
            for (int i = 0; i < size; i++) {
                ImageView point = new ImageView(getActivity());
                point.setId(i);
                if (i == defaultSelectId) {
                    point.setImageResource(R.mipmap.ic_pager_indecator_press);
                } else {
                    point.setImageResource(R.mipmap.ic_pager_indecator_normal);
                }
                ll_point_container.addView(point);
            }
        }
    }

    /**
     * Clears the tick chain before calling finishTimeDown, so no tick runs after the host is told.
     */
    private void go2Index() {
        removeMsgs();
        if (pictureSplashEvent != null) {
            pictureSplashEvent.finishTimeDown();
        }
    }

    /**
     * Clears the pending tick and the messages that would re-post it or turn the page;
     * MSG_WHAT_ADV_ALL_DISPLAYED and MSG_WHAT_WELCOME_STAY_TIME_OUT are not removed.
     */
    private void removeMsgs() {
        handler.removeCallbacks(mAdvTimeRun);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS);
        handler.removeMessages(MSG_WHAT_CHANGE_PAGER);
        handler.removeMessages(MSG_WHAT_ADV_DIPLAY_1_SECS_ONEFINISH);
    }



    //回调接口
    private PictureSplashFragment.PictureSplashEvent pictureSplashEvent = null;

    public PictureSplashFragment.PictureSplashEvent getPictureSplashEvent() {
        return pictureSplashEvent;
    }

    /**
     * May be set before or after the view exists; every callback site checks for null, so without
     * a listener a skip still stops the timer.
     */
    public void setPictureSplashEvent(PictureSplashFragment.PictureSplashEvent pictureSplashEvent) {
        this.pictureSplashEvent = pictureSplashEvent;
    }

    /**
     * Host callbacks: skip pressed, picture tapped with its position, countdown finished, and
     * resumed after a tap.
     */
    public interface PictureSplashEvent {
        void handleSkipOut();

        void handleSplashClick(SplashExtendList bean, int pos);

        void finishTimeDown();

        void flashOnResume();
    }


    /**
     * Called by SplashBehaviourManager; it only clears pending ticks and page changes and does not
     * call finishTimeDown.
     */
    public void stopTimer() {
        removeMsgs();
    }

    /**
     * This work runs before super.onResume. mAdvClickedPos stays set after use, so every later
     * resume restores the page and calls flashOnResume again.
     */
    @Override
    public void onResume() {
        /**
         * 点击广告后需要返回的变化
         */
        if (mAdvClickedPos != -1) {
            mUiTabViewPager.setCurrentItem(mAdvClickedPos);
            if (pictureSplashEvent != null) {
                pictureSplashEvent.flashOnResume();
            }
        }
        super.onResume();
    }

    /**
     * A non-empty URL wins and is loaded through ImageLoader; otherwise a non-zero resource id is
     * used, and with neither the layout's own image stays.
     */
    private void setBottomImage() {
        if (TextUtils.isEmpty(bottomImageLogoUrl)) {
            if (bottomImageLogoResId != 0) {
                iv_bottom_logo.setImageResource(bottomImageLogoResId);
            }
        } else {
            ImageLoader.with(getActivity()).load(bottomImageLogoUrl).into(iv_bottom_logo);
        }
    }
}
