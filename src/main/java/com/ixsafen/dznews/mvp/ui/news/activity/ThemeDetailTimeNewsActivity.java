/*
 * Displays one topic through a ThemeDetailTimeNewsFragment inside a title bar driven by the
 * SimpleNews from the launch bundle. initBundle stores the item and its id, setTitleBar sets the
 * title and adds a share button when the item allows sharing, and initData creates the fragment
 * with the id. What gets shared comes from a ThemeInfoData event kept in a field, and a click
 * before that event is ignored. When the share succeeds, the platform is turned into an integer
 * code and passed to the fragment with the id.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailTimeNewsFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/ThemeDetailTimeNewsActivity")
public class ThemeDetailTimeNewsActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    /**
     * Comes from the "SimpleNewsData" entry; when null, the bar keeps its default title and shows
     * no share button.
     */
    private SimpleNews mSimpleNews;
    /**
     * Defaults to 0 when there is no item, and that value is still passed to the fragment.
     */
    private long mRelId;

    /**
     * Lazily created and reused across share clicks.
     */
    private ShareDialog dialog;
    /**
     * Holds the last ThemeInfoData event; each new event replaces the previous one.
     */
    private ThemeInfoData mThemeInfoData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_time_news_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle makes the method return false without calling the superclass; a bundle
        // lacking the entry continues with the fields unset.
        if (bundle != null) {
            mSimpleNews = (SimpleNews) bundle.getSerializable("SimpleNewsData");
            if (mSimpleNews != null) {
                mRelId = mSimpleNews.getId();
            }
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The class-name tag serves as the lookup key, so an existing fragment is kept and a new
        // one is added only when that lookup finds nothing.
        mFragment = findFragment(ThemeDetailTimeNewsFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, ThemeDetailTimeNewsFragment.newInstance(mRelId), ThemeDetailTimeNewsFragment.class.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK complete shares that leave for another app and
        // return.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDetailTimeNewsActivity.this.finish();
            }
        });
        // The fixed default title is used when the item is missing or its title is null or empty.
        mTitleBar.setTitle(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getTitle()) ? "专题" : mSimpleNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        if (mSimpleNews != null) {
            // The share button appears only when the flag equals 1.
            if (mSimpleNews.getIsShare() == 1) {
                mTitleBar.setRightBtn(null, R.mipmap.web_share_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShareBtnClick();
                    }
                });
            }
        }
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    private void onShareBtnClick() {
        // The click is ignored until share content has arrived by event.
        if (mThemeInfoData == null)
            return;
        if (dialog == null)
            dialog = new ShareDialog(this);
        // Fills the reused dialog each time with the current event's title, memo, share link and
        // image.
        dialog.initData(this, mThemeInfoData.getTitle(), mThemeInfoData.getMeno()
                , mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl());
        dialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        // Maps the Umeng platform to the app's code; the cast requires mFragment to be the
        // ThemeDetailTimeNewsFragment added in initData.
        int plat = BaseShareUtil.changePlatform(platform);
        ((ThemeDetailTimeNewsFragment) mFragment).forwardNews(mRelId, plat);
    }

    /**
     * Runs on the main thread, which is also where the share click reads this field.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData mThemeInfoData) {
        this.mThemeInfoData = mThemeInfoData;
    }
}
