/*
 * Shows a topic through a ThemeDetailUnLoadFragment, with a title bar configured from the
 * SimpleNews passed in the launch bundle. The item's id feeds the fragment, while its title and
 * share flag set up the bar. Share details arrive later as a ThemeInfoData event, and a share
 * click with no event yet does nothing. A completed share is reported to the fragment as an
 * integer platform code plus the item id.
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
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailUnLoadFragment;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/ThemeDetailUnLoadActivity")
public class ThemeDetailUnLoadActivity extends HBaseTitleActivity implements BaseShareUtil.IShareCallBack {

    /**
     * Loaded from the "SimpleNewsData" bundle entry; a null value means default title and no share
     * button.
     */
    private SimpleNews mSimpleNews;
    /**
     * Left at 0 if no item was passed, and that 0 is what the fragment and the forward report
     * receive.
     */
    private long mRelId;

    /**
     * Constructed on first use and reused for later shares.
     */
    private ShareDialog dialog;
    /**
     * Updated only through onEvent; a later event overwrites an earlier one.
     */
    private ThemeInfoData mThemeInfoData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_theme_unload_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no bundle the method returns false and the superclass is not consulted; otherwise
        // it goes on even when the entry is absent.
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
        // The fragment is found by its class-name tag and added only when missing, so the
        // container never gets a second copy through this path.
        mFragment = findFragment(ThemeDetailUnLoadFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_theme_list, ThemeDetailUnLoadFragment.newInstance(mRelId), ThemeDetailUnLoadFragment.class.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK must see this result to finish a share that went out to another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeDetailUnLoadActivity.this.finish();
            }
        });
        // A missing item or an empty title yields the fixed default title.
        mTitleBar.setTitle(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getTitle()) ? "专题" : mSimpleNews.getTitle());
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        if (mSimpleNews != null) {
            // Only a flag of 1 enables sharing on this screen.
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
        // Sharing waits for the ThemeInfoData event; earlier clicks return immediately.
        if (mThemeInfoData == null)
            return;
        if (dialog == null)
            dialog = new ShareDialog(this);
        // Refreshes the reused dialog on every click with the newest event's title, memo, link and
        // image.
        dialog.initData(this, mThemeInfoData.getTitle(), mThemeInfoData.getMeno()
                , mThemeInfoData.getShareUrl(), mThemeInfoData.getImgUrl());
        dialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        // The platform enum is mapped to the app's integer code; the cast depends on initData
        // having stored a ThemeDetailUnLoadFragment in mFragment.
        int plat = BaseShareUtil.changePlatform(platform);
        ((ThemeDetailUnLoadFragment) mFragment).forwardNews(mRelId, plat);
    }

    /**
     * Main-thread delivery keeps this write on the same thread as the share click that reads the
     * field.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ThemeInfoData mThemeInfoData) {
        this.mThemeInfoData = mThemeInfoData;
    }
}
