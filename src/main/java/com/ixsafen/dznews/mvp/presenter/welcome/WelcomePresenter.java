/*
 * Drives app start-up for the welcome screen. initApp fetches init data through the model and
 * stores it via DUtils. Once that request ends, whether it succeeded or failed, it may repoint
 * Retrofit's global domain and then starts five follow-up steps: footer navigation, splash ad,
 * login configs and user configs requests, plus the font setting. Each request runs on the io
 * scheduler with retries and delivers on the main thread, storing its result through DUtils and
 * clearing it on error. The footer step also initialises the live module when a footer entry uses
 * a given template.
 */
package com.ixsafen.dznews.mvp.presenter.welcome;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravator.live.NoahLiveConfigure;
import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.data.welcome.WelcomeModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * 欢迎页
 */
@ActivityScope
public class WelcomePresenter extends BasePresenter<WelcomeContract.Model, WelcomeContract.View> {

    /**
     * Passed to every request's ErrorHandleSubscriber; the Activity constructor takes it from the
     * App component instead of injection.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Injection constructor, called by WelcomePresenter_Factory with one value from each provider.
     */
    @Inject
    public WelcomePresenter(WelcomeContract.Model model, WelcomeContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Manual path: builds a WelcomeModel on the repository manager of the Activity's App component
     * and takes the error handler from the same component. The Activity's Application must be an
     * App, or the cast throws ClassCastException.
     */
    public WelcomePresenter(Activity context, WelcomeContract.View rootView) {
        super(new WelcomeModel(((App) context.getApplication()).getAppComponent().repositoryManager()),rootView);
        if (mErrorHandler == null) {
            mErrorHandler = ((App) context.getApplication()).getAppComponent().rxErrorHandler();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus only when useEventBus() is true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Start-up entry point. The follow-up steps live in doFinally, so they also run when this
     * request fails after its retries.
     */
    public void initApp(Context context) {
        // RetryWithDelay(2, 1) resubscribes at most twice, one second apart, so the call is tried
        // up to three times before onError. The first subscribeOn puts the network call on io; the
        // second only moves the empty doOnSubscribe to the main thread.
        mModel.initApp(new InitParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Only a non-empty http or https address replaces Retrofit's global domain;
                    // any other value leaves the current domain in place. A '/' is appended so
                    // relative request paths join onto it.
                    String Domain = DUtils.getAppDomainUri(context);
                    if (!TextUtils.isEmpty(Domain)
                            && (URLUtil.isHttpUrl(Domain) || URLUtil.isHttpsUrl(Domain))) {
                        RetrofitUrlManager.getInstance()
                                .setGlobalDomain(Domain + '/');

                    }

                    // These run after the domain change so their requests go to the new global
                    // domain. They are started one after another but not chained, so they may
                    // complete in any order.
                    getFooterData(context);
                    getSplash(context);
                    getLoginConfigs(context);
                    getUserConfigs(context);
                    handleAppFontType(context);

                }).subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                // After the retries run out, the stored init data is cleared rather than left from
                // an earlier run.
                DUtils.setAppInitData(context, null);
            }

            @Override
            public void onNext(DBaseResult<AppInitData> initData) {
                // A null response, a failure flag or null data all store null, the same as an
                // error.
                if (initData == null || !initData.isSuccess() || initData.getData() == null) {
                    DUtils.setAppInitData(context, null);
                    return;
                }
                DUtils.setAppInitData(context, initData.getData());
            }
        });
    }


    /**
     * 处理app字体样式
     *
     * @param context
     */
    private void handleAppFontType(Context context) {
        // Reads the stored default-font flag and applies the matching typeface; no request is
        // made.
        DUtils.setAppFontTypeFace(context, DUtils.getAppFontIsDefault(context));
    }

    /**
     * 开机广告
     * @param context
     */
    private void getSplash(Context context) {
        // Stores the splash data, or null when the response is null, unsuccessful or has no data,
        // or when the call errors.
        mModel.getSplash(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<DBaseResult<SplashPicture>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<SplashPicture> splashResult) {
                if (splashResult == null || !splashResult.isSuccess() || splashResult.getData() == null)
                    DUtils.setSplashData(context, null);
                else
                    DUtils.setSplashData(context, splashResult.getData());
            }

            @Override
            public void onError(Throwable t) {
                DUtils.setSplashData(context, null);
            }
        });
    }

    /**
     * 登录配置
     *
     * @param context
     */
    private void getLoginConfigs(Context context) {
        mModel.getLoginConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<LoginConfig>>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<ArrayList<LoginConfig>> ret) {
                if (ret == null || !ret.isSuccess() || ret.getData() == null) {
                    DUtils.setLoginConfigData(null);
                } else {
                    // The list is wrapped in a LoginConfigData before it is stored; unlike the
                    // other setters, this one takes no Context.
                    LoginConfigData loginConfigData = new LoginConfigData();
                    loginConfigData.setData(ret.getData());
                    DUtils.setLoginConfigData(loginConfigData);
                }

            }

            @Override
            public void onError(Throwable t) {
                DUtils.setLoginConfigData(null);
            }
        });
    }

    /**
     * Same pattern as getLoginConfigs, but the user config list is stored as it comes, or null on
     * any failure.
     */
    private void getUserConfigs(Context context) {
        mModel.getUserConfigs(new DBaseCommParam(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<UserConfig>>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<ArrayList<UserConfig>> ret) {
                if (ret == null || !ret.isSuccess() || ret.getData() == null) {
                    DUtils.setUerConfigs(null);
                } else {
                    DUtils.setUerConfigs(ret.getData());
                }

            }

            @Override
            public void onError(Throwable t) {
                DUtils.setUerConfigs(null);
            }
        });
    }

    /**
     * 获取首页底部导航数据
     */
    private void getFooterData(Context context) {
        FooterParams params = new FooterParams(context);
        // The stored index style id is sent with the footer request.
        long styleId = DUtils.getIndexStyleId(context);
        params.setStyleId(styleId);

        mModel.getFooterData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //地方把live初始化赋默认值
                    List<CarouselNews> footerData = DUtils.getMainAppFootDatas();
                    // doFinally runs after onNext or onError, so it reads the list just stored, or
                    // null after an error, which skips the loop. Each entry whose template equals
                    // "TCOM009" calls NoahLiveConfigure.init with the live address, -1L and two
                    // default images.
                    if (footerData != null) {
                        for (CarouselNews footer : footerData) {
                            if (TextUtils.equals(footer.getTemplate(), "TCOM009")) {
                                NoahLiveConfigure.init(context.getString(R.string.live_address), -1L, R.drawable.live_default_img_big_16_9, R.drawable.live_default_img_small_4_3);
                            }
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<List<CarouselNews>> result) {

                        // Only a successful result is stored; an unsuccessful one leaves the
                        // previously stored footer list in place for the loop above.
                        if (result.isSuccess()) {
                            DUtils.setMainAppFootDatas(result.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error clears the footer list, so the doFinally loop finds null and
                        // does not initialise the live module.
                        DUtils.setMainAppFootDatas(null);
                    }

                });
    }
}
