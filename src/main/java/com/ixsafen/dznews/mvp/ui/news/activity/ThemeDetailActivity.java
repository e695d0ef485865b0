/*
 * Shows a topic detail screen whose content lives in a ThemeDetailFragment under a themed title
 * bar. initBundle reads the SimpleNews from the launch bundle. setTitleBar uses that item for the
 * title and to decide whether a share button appears, and initData passes its id to the fragment.
 * Share content arrives separately as a ThemeInfoData event, and the share button does nothing
 * until one has arrived. After a successful share, the Umeng callback reports the platform back to
 * the fragment together with the same id.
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
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/ThemeDetailActivity")
public class ThemeDetailActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    /**
     * Read from the "SimpleNewsData" bundle entry and may stay null, in which case the title bar
     * uses its defaults.
     */
    private SimpleNews mSimpleNews;
    /**
     * Id used both to build the fragment and to report forwards; stays 0 when the bundle carries
     * no SimpleNews.
     */
    private long mRelId;

    /**
     * Created on the first share click that has data, then reused.
     */
    private ShareDialog dialog;
    /**
     * Written only by onEvent; null until that event is delivered.
     */
    private ThemeInfoData mThemeInfoData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle returns false without calling the superclass, while a bundle lacking the
        // entry still goes on with mSimpleNews null.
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
        // The class name is both the lookup key and the tag, so a fragment already held under that
        // tag is reused instead of a second one being added.
        mFragment = findFragment(ThemeDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, ThemeDetailFragment.newInstance(mRelId), ThemeDetailFragment.class.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which needs it to complete shares that go
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDetailActivity.this.finish();
            }
        });
        // Falls back to the fixed default title when there is no item or its title is null or
        // empty.
        mTitleBar.setTitle((mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getTitle())) ? "专题" : mSimpleNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        if (mSimpleNews != null) {
            // Only the value 1 adds the share button; any other value leaves the right side of the
            // bar empty.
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
        // Clicks made before the ThemeInfoData event arrives are ignored.
        if (mThemeInfoData == null)
            return;
        if (dialog == null)
            dialog = new ShareDialog(this);
        // Re-initialized on every click, so the dialog always carries the latest event's title,
        // memo, link and image.
        dialog.initData(this, mThemeInfoData.getTitle(), mThemeInfoData.getMeno()
                , mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl());
        dialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        // Converts the Umeng platform enum to the app's integer code; the cast below relies on
        // initData having put a ThemeDetailFragment in mFragment.
        int plat = BaseShareUtil.changePlatform(platform);
        ((ThemeDetailFragment) mFragment).forwardNews(mRelId, plat);
    }

    /**
     * The bus delivers this on the main thread, the same thread on which the share click reads the
     * field.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData mThemeInfoData) {
        this.mThemeInfoData = mThemeInfoData;
    }
}
