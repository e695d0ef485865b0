/*
 * Presenter for the theme detail screen. Each public method builds a request parameter from the
 * Application and asks the model for an observable. The call runs on an io thread, is retried on
 * failure, and its outcome reaches the view on the main thread. getThemeInfo loads a theme page.
 * getThemeMoreInfo loads another page for the list slot given by position. forwardNews reports a
 * forward to a platform and does not touch the view. The injected collaborators are held in fields
 * and cleared in onDestroy, so requests must start before the presenter is destroyed.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 专题详情
 * <p>
 * ================================================
 */

@FragmentScope
public class ThemeDetailPresenter extends BasePresenter<ThemeDetailContract.Model, ThemeDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so stream failures reach the app-wide
     * RxErrorHandler.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Every request parameter object built in this class is constructed with this Application.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ThemeDetailPresenter(ThemeDetailContract.Model model, ThemeDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The fields are cleared only after the base teardown. A request method called after this
     * would build its parameter and subscriber from null references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Loads page pn of the content newsId. A successful result goes to showThemeInfo, and an
     * unsuccessful one shows the server's message instead.
     */
    public void getThemeInfo(long newsId, int pn) {
        // The io subscribeOn is the one nearest the source, so the model call runs there.
        // RetryWithDelay(2, 1) resubscribes at most twice with a one-second wait, so one call
        // makes up to three attempts.
        mModel.getThemeTetailInfo(new ThemeInfoParam(mApplication).contentId(newsId).PageNo(pn)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally runs after completion, error or disposal, so the loading indicator is
            // hidden on every path.
            mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult<ThemeInfoData>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<ThemeInfoData> result) {
                if (result.isSuccess()) {
                    mRootView.showThemeInfo(result.getData());
                } else {
                    mRootView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Calling super first lets mErrorHandler handle the throwable; the view is then
                // told with a null message.
                super.onError(t);
                mRootView.showMessage(null);
            }
        });
    }

    /**
     * position is only carried through to the view so it can match the page to the slot that
     * asked. For position 3 the view gets either showThemeMoreNews(data, 3) or
     * showThemeMoreNews(null, 3).
     */
    public void getThemeMoreInfo(long themeId, int pn, int position) {
        mModel.getMoreThemeInfo(new ThemeMoreParam(mApplication).typeId(themeId).pageNo(pn)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult<ThemeMoreInfoData>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<ThemeMoreInfoData> result) {
                if (result.isSuccess()) {
                    mRootView.showThemeMoreNews(result.getData(), position);
                } else {
                    // An unsuccessful result and a thrown error both report null with the same
                    // position, so the view sees one failure signal for either case.
                    mRootView.showThemeMoreNews(null, position);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.showThemeMoreNews(null, position);
            }
        });
    }

    /**
     * plat is sent as the forward channel. The response body is ignored, and failures get only the
     * default handling of ErrorHandleSubscriber, with no view callback.
     */
    public void forwardNews(long newsId, int plat) {
        ForwardParam forwardParam = new ForwardParam(mApplication);
        forwardParam.setContentId(newsId);
        forwardParam.setChannel(plat);
        mModel.forwardNews(forwardParam).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult result) {

            }
        });
    }
}
