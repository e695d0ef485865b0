/*
 * Hosts a ThemeDetailStyleBottomLoadFragment for one topic under a title bar built from the
 * launching SimpleNews. The bundle supplies the item, whose id goes to the fragment and whose
 * title and share flag shape the bar. Sharing depends on two inputs: the item must allow it, and a
 * ThemeInfoData event must already have arrived to supply the title, memo, link and image. A
 * successful share is converted to a platform code and reported to the fragment with the item id.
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
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailStyleBottomLoadFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/ThemeDetailStyleBottomLoadActivity")
public class ThemeDetailStyleBottomLoadActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    /**
     * Taken from the "SimpleNewsData" bundle entry; null leaves the bar with its default title and
     * no share button.
     */
    private SimpleNews mSimpleNews;
    /**
     * Stays 0 when no SimpleNews was passed, and that 0 then reaches the fragment and the forward
     * report.
     */
    private long mRelId;

    /**
     * Built lazily on the first share click and kept for later clicks.
     */
    private ShareDialog dialog;
    /**
     * Filled only by onEvent; the share click returns early while it is null.
     */
    private ThemeInfoData mThemeInfoData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_style_bottom_load_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle the method returns false and skips the superclass; with one, a missing
        // entry just leaves the fields unset.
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
        // Looks up an existing fragment under its class-name tag and adds a new one only when none
        // is found, which avoids stacking duplicates in the container.
        mFragment = findFragment(ThemeDetailStyleBottomLoadFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, ThemeDetailStyleBottomLoadFragment.newInstance(mRelId), ThemeDetailStyleBottomLoadFragment.class.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result forwarded to finish shares handed off to another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDetailStyleBottomLoadActivity.this.finish();
            }
        });
        // An absent item or an empty title gives the fixed default title.
        mTitleBar.setTitle(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getTitle()) ? "专题" : mSimpleNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        if (mSimpleNews != null) {
            // A share flag of exactly 1 is required for the share button; any other value adds
            // none.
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
        // No ThemeInfoData event yet means there is nothing to share, so the click is dropped.
        if (mThemeInfoData == null)
            return;
        if (dialog == null)
            dialog = new ShareDialog(this);
        // The single dialog is refilled on every click, so it reflects the most recent event's
        // title, memo, link and image.
        dialog.initData(this, mThemeInfoData.getTitle(), mThemeInfoData.getMeno()
                , mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl());
        dialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        // The platform enum becomes the app's integer code; the cast assumes mFragment holds the
        // fragment added in initData.
        int plat = BaseShareUtil.changePlatform(platform);
        ((ThemeDetailStyleBottomLoadFragment) mFragment).forwardNews(mRelId, plat);
    }

    /**
     * Delivered on the main thread, so it does not race with the click handler that reads the
     * field.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData mThemeInfoData) {
        this.mThemeInfoData = mThemeInfoData;
    }
}
