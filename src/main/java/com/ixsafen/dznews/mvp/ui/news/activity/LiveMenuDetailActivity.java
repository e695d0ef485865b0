/*
 * Shows a video news item with a player on top and a two-tab pager below: a program list and a
 * comment page. initBundle must run before initWidget, because initPlayer and the tab adapter both
 * read mSimpleNews and mSimpleNewsId. initPlayer sizes the player to 16:9 of the screen width,
 * sets a cover view and sets up lazy playback tagged with TAG. The lifecycle methods pause, resume
 * or release the shared GSYVideoManager only when its play tag equals TAG. The program list
 * fragment calls back through the adapter's bridge method to load and start another stream in the
 * same player.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramCommentFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramMenuFragment;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

@Route(path = "/news/LiveMenuDetailActivity")
public class LiveMenuDetailActivity extends HBaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.liveDetailPlayer)
    LiveGSYVideoPlayer livePlayer;
    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTagLayout;
    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;

    private TabPagerAdapter mViewPageAdapter;
    /**
     * initBundle appends the news id, so id 42 gives "LiveMenuDetailActivity42". The lifecycle
     * methods compare the manager's play tag against this value, so playback started under another
     * tag is left alone.
     */
    private String TAG = "LiveMenuDetailActivity";
    private SimpleNews mSimpleNews;

    /**
     * Stays 0 when the bundle holds no news item, and is passed as-is to the comment fragment.
     */
    private long mSimpleNewsId;


    private String[] tabs = new String[]{"节目单", "边看边聊"};

    /**
     * Captured in onPause so that onResume resumes only playback that was running when the screen
     * paused.
     */
    private boolean isPlaying = false;

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle returns false without calling super; a bundle without a news item still
        // goes to super, with the id and TAG left unchanged.
        if (bundle != null) {
            mSimpleNews = (SimpleNews) bundle.getSerializable("SimpleNewsData");
            if (mSimpleNews != null) {
                mSimpleNewsId = mSimpleNews.getId();
                TAG = TAG + mSimpleNewsId;
            }
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        setStatusBarState();
        initPlayer();
        initTabPage();
    }


    private void setStatusBarState() {
        StatusBarUtils.setDColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initPlayer() {
        ViewGroup.LayoutParams layoutParams = livePlayer.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(this);
        // 0.5625 is 9/16, so a 1080 px wide screen gives 1080 * 0.5625 = 607.5, which the int cast
        // truncates to 607 px.
        layoutParams.height = (int) (layoutParams.width * 0.5625);
        livePlayer.requestLayout();

        // The cover is inflated without a parent because the builder takes it as the thumbnail
        // view and places it inside the player.
        View view = LayoutInflater.from(this).inflate(R.layout.video_player_cover_layout, null);
        ImageView ivCover = view.findViewById(R.id.video_player_cover_image);
        ImageView ivStart = view.findViewById(R.id.video_player_cover_start);
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePlayer.startPlayLogicJudgeWifi();
            }
        });
        // A missing news item or an empty image URL is passed as "" rather than null.
        ImageLoader.with(this).load(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getImgUrl())?"":mSimpleNews.getImgUrl()).into(ivCover);

        // Lazy setup defers preparing the stream until playback starts, and the play tag ties the
        // manager to this screen for the checks in onPause, onResume and onDestroy. A missing
        // video URL becomes "".
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getVodUrl())?"":mSimpleNews.getVodUrl())
                .setThumbImageView(view)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Full screen is left before releasing, so the player returns to its place
                        // in the layout instead of staying in the full-screen window.
                        if (livePlayer.isIfCurrentIsFullscreen()) {
                            livePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Errors take the same path as completion: leave full screen, then release
                        // every video held by the manager.
                        if (livePlayer.isIfCurrentIsFullscreen()) {
                            livePlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(livePlayer);
        livePlayer.getBackButton().setVisibility(View.VISIBLE);
        // This replaces the player's own full-screen handling with a direct startWindowFullscreen
        // call that passes both flags as true.
        livePlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePlayer.startWindowFullscreen(LiveMenuDetailActivity.this, true, true);
            }
        });
        livePlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first leaves full screen and only finishes the activity when the player is
                // already in normal mode.
                if (livePlayer.isIfCurrentIsFullscreen()){
                    livePlayer.onBackFullscreen();
                } else {
                    PageSkip.finishActivity(LiveMenuDetailActivity.this);
                }
            }
        });
    }

    private void initTabPage() {
        mViewPageAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
        // The pager is set not to scroll, so pages change only through the tab layout that
        // setViewPager links to it.
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mViewPageAdapter);
        mTagLayout.setSmoothScrollingEnabled(false);
        mTagLayout.setTextSelectColor(DUtils.getAppColor(this));
        mTagLayout.setTextUnselectColor(getResources().getColor(R.color.black));
        mTagLayout.setIndicatorColor(DUtils.getAppColor(this));
        mTagLayout.setViewPager(mViewPager);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager videoManager = GSYVideoManager.instance();
        isPlaying = videoManager.isPlaying();
        // isPlaying is recorded whatever the tag is, but the pause happens only when the current
        // tag is this screen's.
        if (isPlaying && videoManager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if something was playing at pause time and the manager still carries this
        // screen's tag.
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only when this screen owns the current playback, so a player started elsewhere
        // keeps running.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has handled leaving a full-screen window, and in
        // that case back stops here instead of finishing.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter implements ProgramMenuFragment.ActvityBridge {
        /**
         * Initialised from the outer tabs field; the constructor argument of the same name is
         * never assigned to it.
         */
        private String[] mTabs = tabs;

        public TabPagerAdapter(FragmentManager fm, String[] mTabs) {
            super(fm);
        }

        @Override
        public int getCount() {
            // With the two entries in tabs this gives two pages.
            return null != mTabs ? mTabs.length : 0;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 builds the program list and registers this adapter as its bridge; every
            // other position builds the comment page for the same news id, with 0L as its second
            // argument.
            if (position == 0) {
                fragment = ProgramMenuFragment.newInstance(mSimpleNews);
                ((ProgramMenuFragment) fragment).setActvityBridge(this);
            } else {
                fragment = ProgramCommentFragment.newInstance(mSimpleNewsId, 0L);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the fragments are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public void autoPalyVideo(SimpleNews simpleNews) {
            // Called from the program list, and it starts playback through the start button, as a
            // user tap would.
            autoPlay(simpleNews, true);
        }
    }

    private void autoPlay(SimpleNews simpleNews) {
        autoPlay(simpleNews, false);
    }

    /**
     * Does nothing if the player or the news item is null, or if its video URL is empty. The new
     * URL is set up lazily with caching on and the title, or "" if there is none.
     */
    private void autoPlay(SimpleNews simpleNews, boolean isClick) {
        if (livePlayer != null && simpleNews != null && !TextUtils.isEmpty(simpleNews.getVodUrl())) {
            livePlayer.setUpLazy(simpleNews.getVodUrl(), true, null, null,
                    TextUtils.isEmpty(simpleNews.getTitle())?"":simpleNews.getTitle());
            // The click path runs the start button's own handler; the other path calls
            // startPlayLogic directly.
            if(isClick) {
                livePlayer.getStartButton().performClick();
            }else {
                livePlayer.startPlayLogic();
            }
        }
    }
}
