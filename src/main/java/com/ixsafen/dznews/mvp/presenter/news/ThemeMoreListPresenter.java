/*
 * Presenter for a theme's paged content list. getThemeMoreInfo builds a ThemeMoreParam from the
 * Application, the theme id and the page number. It fetches through the model on an io thread with
 * retry and passes the outcome to the view on the main thread. Success shows the page data, and an
 * unsuccessful result shows the server message. A thrown error goes to the shared error handler
 * before the view gets a null message. onDestroy clears the injected fields, so no request should
 * start after it.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 专题内容list
 * <p>
 * ================================================
 */

@FragmentScope
public class ThemeMoreListPresenter extends BasePresenter<ThemeMoreListContract.Model, ThemeMoreListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ThemeMoreListPresenter(ThemeMoreListContract.Model model, ThemeMoreListContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The fields are cleared after the base teardown, so a getThemeMoreInfo call after this point
     * would pass null into the parameter and subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getThemeMoreInfo(long themeId, int pn) {
        // The model call subscribes on io because that subscribeOn is nearest the source.
        // RetryWithDelay(2, 1) allows two retries one second apart, three attempts at most.
        mModel.getMoreThemeInfo(new ThemeMoreParam(mApplication).typeId(themeId).pageNo(pn)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // Hides loading on success, failure and disposal alike.
            mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult<ThemeMoreInfoData>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<ThemeMoreInfoData> result) {
                if (result.isSuccess()) {
                    // Unlike the theme detail presenter's version, no slot position is passed
                    // back; the view receives only the page data.
                    mRootView.showThemeMoreNews(result.getData());
                } else {
                    mRootView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // super hands the throwable to mErrorHandler first, then the view is given a null
                // message.
                super.onError(t);
                mRootView.showMessage(null);
            }
        });
    }
}
