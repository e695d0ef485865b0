/*
 * Drives the local-edition screen. Three lookups (the list by area, the located district's edition
 * and the name search) each build a request from the application Context, run it on an IO thread
 * with up to two delayed retries, and hand the data or an error text to the view on the main
 * thread. initLocalApp switches edition: on a good reply it stores the new init data through
 * DUtils, clears the cached footer and channel data, starts two config fetches that are not bound
 * to the view, and tells the view to reload. onDestroy drops the held references.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Local editions: the list by area, the edition of the located district, the search by name, and
 * the switch to a chosen edition (LocalInit), whose init data then replace the app's.
 */
@ActivityScope
public class AreaCenterPresenter extends BasePresenter<AreaCenterContract.Model, AreaCenterContract.View> {
    /**
     * Given to every ErrorHandleSubscriber this class creates; set to null in onDestroy along with
     * the other two fields.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Builds the request params of the three lookups and the config fetches, and resolves the
     * error strings shown to the view.
     */
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Arguments arrive from AreaCenterPresenter_Factory in this exact order; the model and view
     * handed to BasePresenter are used below as mModel and mRootView.
     */
    @Inject
    public AreaCenterPresenter(AreaCenterContract.Model model, AreaCenterContract.View rootView,
                               RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs BasePresenter's own teardown first, then drops the references; replies of
        // getLoginConfigs and getUserConfigs that arrive later write only to DUtils, so they never
        // read the fields cleared here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Loads the local editions grouped by area.
     */
    public void getLocalApps() {
        // subscribeOn(io) decides where the request runs. retryWhen resubscribes only the steps
        // above it, so showLoading fires once however many attempts are made. The second
        // subscribeOn puts the doOnSubscribe callback on the main thread, and doFinally hides the
        // loading after success, error or disposal.
        mModel.getLocalApps(new LocalParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalAppParent>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the two retries are spent; the view shows the network
                        // error text in place of the list.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<LocalAppParent>> result) {
                        // A reply the server marks as failed shows the server's own message in
                        // place of the list.
                        if (result.isSuccess()) {
                            mRootView.handleLocalPaents(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Looks up the edition of the located district. The view always gets an answer: the item, or
     * null with the reason to show instead.
     */
    public void getLocationAppItem(String district) {
        // Same threading and retries as getLocalApps, but the view is asked neither to show nor to
        // hide loading while the district is looked up.
        mModel.getLocationAppItem(new LocationAppItemParam(mApplication).areaName(district))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LocalItem>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A network failure still answers the view, with a null item and the
                        // network error text.
                        mRootView.handleLocationAppItem(null, mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<LocalItem> result) {
                        // The server's message is used when present; a null or empty one falls
                        // back to the location error text. Example: success with data and an empty
                        // message gives (data, location error text); a failure with message "x"
                        // gives (null, "x").
                        String message = TextUtils.isEmpty(result.getMessage())
                                ? mApplication.getString(R.string.location_error) : result.getMessage();
                        mRootView.handleLocationAppItem(result.isSuccess() ? result.getData() : null, message);
                    }
                });
    }

    /**
     * Searches the local editions by name.
     */
    public void getSearchLocalItem(String key) {
        // The key is sent as given; nothing here checks for an empty key.
        mModel.searchLocalApp(new SearchLocalParam(mApplication).key(key))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<LocalItem>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<LocalItem>> result) {
                        if (result.isSuccess()) {
                            mRootView.handleSearchLocalAppItems(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Switches the app to the edition localAppId: LocalInit is sent with that edition's app id, and
     * on success its init data are stored as the app's, the old edition's footers and channels are
     * dropped, the login and user-centre configs of the new edition are fetched, and the view is
     * told to reload.
     */
    public void initLocalApp(Context context, long localAppId) {
        // Example: localAppId 42 is set on the InitParam as the string "42"; this param is built
        // from the caller's context, not mApplication.
        InitParam param = new InitParam(context);
        param.setAppId(String.valueOf(localAppId));
        mModel.initLocalApp(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<AppInitData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<AppInitData> result) {
                        // A success flag with no data is handled as a failure: the server message
                        // is shown and the stored init data stay untouched.
                        if (result.isSuccess() && result.getData() != null) {
                            // The two config fetches below are started but not awaited, so
                            // handleChangeLocalApp runs before either reply arrives.
                            DUtils.setAppInitData(context, result.getData());
                            // The old edition's footers and channels go: the main screen fetches the new one's.
                            DUtils.setMainAppFootDatas(null);
                            DUtils.setNavigationHandledData(context, null);
                            getLoginConfigs();
                            getUserConfigs();
                            mRootView.handleChangeLocalApp();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Not bound to the view: the page closes as soon as the edition is switched.
     */
    private void getLoginConfigs() {
        // With no lifecycle binding and no loading steps, the request outlives the page, and its
        // callbacks write only to DUtils.
        mModel.getLoginConfigs(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<LoginConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<LoginConfig>> ret) {
                        // A null reply, a failed one or a missing list clears the stored login
                        // config, so the previous edition's entry does not remain; a usable list
                        // is wrapped in a new LoginConfigData.
                        if (ret == null || !ret.isSuccess() || ret.getData() == null) {
                            DUtils.setLoginConfigData(null);
                        } else {
                            LoginConfigData loginConfigData = new LoginConfigData();
                            loginConfigData.setData(ret.getData());
                            DUtils.setLoginConfigData(loginConfigData);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure after the retries clears it in the same way.
                        DUtils.setLoginConfigData(null);
                    }
                });
    }

    /**
     * Same unbound fetch as getLoginConfigs, for the user-centre configs; the list is stored as it
     * came, without a wrapper.
     */
    private void getUserConfigs() {
        mModel.getUserConfigs(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<UserConfig>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<UserConfig>> ret) {
                        // A null reply, a failed one or a missing list stores null, so the
                        // previous edition's user configs do not linger.
                        if (ret == null || !ret.isSuccess() || ret.getData() == null) {
                            DUtils.setUerConfigs(null);
                        } else {
                            DUtils.setUerConfigs(ret.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors clear the stored configs as well.
                        DUtils.setUerConfigs(null);
                    }
                });
    }
}
