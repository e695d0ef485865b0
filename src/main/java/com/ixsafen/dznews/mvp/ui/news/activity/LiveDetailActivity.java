/*
 * Extends a live-stream detail page from the live library, adding the app's status bar style, user
 * lookup, image browsing, sharing and login routing. When the base page calls loadUserInfo, or a
 * LoginEvent arrives, and no mLiveUser exists, getUserInfo fetches the profile through
 * PhoneLoginModel and converts it into a NoahLiveUser. Sharing builds a ShareDialog from fields of
 * mLive, and onActivityResult forwards results to the Umeng share SDK.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.live.entity.NoahLiveUser;
import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 应继承自NoahLiveDetailActivity
 */
@Route(path = "/news/LiveDetailActivity")
public class LiveDetailActivity extends NoahLiveDetailActivity implements BaseShareUtil.IShareCallBack {
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Runs after super.initWidget, so these status bar settings are applied last.
        initStatusBar();
    }

    private void initStatusBar() {
        StatusBarUtils.setDColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void loadUserInfo() {
        // Fetches only while no user is cached; once mLiveUser is set, later calls do nothing.
        if(mLiveUser == null){
            getUserInfo();
        }

    }

    private void getUserInfo(){
        // Builds a fresh model from the application's component on each call rather than holding
        // one.
        AppComponent appComponent = ((App) getApplication()).getAppComponent();
        PhoneLoginModel mModel = new PhoneLoginModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        // The first subscribeOn puts the request on the io scheduler, while the later one affects
        // only the empty doOnSubscribe. A failed request is retried up to twice, one second apart.
        // Results are delivered on the main thread.
        mModel.getUserInfo(new DBaseCommParam(appComponent.application()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(DBaseResult<DUser> userResult) {
                        // A null or failed result clears mLiveUser so the next loadUserInfo or
                        // LoginEvent tries again. The numeric id fills both user id and account as
                        // text, for example id 42 becomes "42". Errors go to the rxErrorHandler
                        // and skip onNext, leaving mLiveUser unchanged.
                        if (userResult != null && userResult.isSuccess()) {
                            DUser user = userResult.getData();
                            mLiveUser = new NoahLiveUser();
                            mLiveUser.setUserId(String.valueOf(user.getId()));
                            mLiveUser.setUserNick(user.getUsername());
                            mLiveUser.setAccount(String.valueOf(user.getId()));
                        }else {
                            mLiveUser = null;
                        }
                    }
                });
    }

    @Override
    public void onAtlasPictureClick(String[] strings, int i) {
        // Passes the clicked index and the full string array under fixed keys to the photo browser
        // route.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_IMAGE_INDEX", i);
        bundle.putStringArray("KEY_IMAGE_TEXT_LIST", strings);
        PageSkip.startActivity(this, "/news/PhotoBrowActivity", bundle);
    }

    @Override
    public void onShareClick() {
        // With no mLive nothing happens; an empty short URL shows a toast instead of the dialog,
        // since there would be nothing to link to.
        if(mLive != null){
            String appShortUrl = mLive.appShortUrl;
            if (!TextUtils.isEmpty(appShortUrl)) {
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.initData(this, mLive.topic, mLive.remark, mLive.appShortUrl, mLive.cover);
                shareDialog.show();
            } else {
                DZToastUtil.showShort(getString(R.string.share_no_url));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng share SDK finish its callbacks after returning from a third-party app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Applies the same guard as loadUserInfo, so a login only triggers a fetch when no user is
        // cached.
        if(mLiveUser == null){
            getUserInfo();
        }
    }

    @Override
    public void shareSuccess(SHARE_MEDIA share_media) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message rather than showing an empty toast.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void goToLoginActivity() {
        // Opens the phone login route with no extras.
        PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
    }
}
