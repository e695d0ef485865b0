/*
 * Loads one module's list data for a fragment's view and reports either the data or a no-data
 * message back to that view. Dagger builds the presenter through the injected constructor,
 * getTabLearnPackageData drives a single network request, and onDestroy clears the references that
 * the request callbacks depend on.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class LearnPresenter extends BasePresenter<LearnContract.Model, LearnContract.View> {

    /**
     * The model and view go to BasePresenter. The error handler and application are kept here
     * because the request chain and its callbacks use them.
     */
    @Inject
    public LearnPresenter(LearnContract.Model model, LearnContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Wraps the application and the given id in a ModilarListParam and asks the model's
     * getTabYunListData for the list. A failed request is resubscribed by RetryWithDelay(2, 1),
     * which means up to two more tries one second apart, before onError receives the error.
     */
    public void getTabLearnPackageData(long modilarId) {
        // Only the subscribeOn nearest the source decides where the request runs, so io() carries
        // the network call. The later mainThread() affects only the operators between the two, and
        // observeOn delivers every callback on the UI thread.
        mModel.getTabYunListData(new ModilarListParam(mApplication).modilarId(modilarId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        // A response can arrive and still report failure. In that case the
                        // server's own message is shown instead of the data.
                        if (result.isSuccess()) {
                            mRootView.handleLearnPackageDatas(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler first.
                        // The view then gets the generic network-error string.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared. After this no request should be
        // started, because each request builds its params from mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Set once in the constructor and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
}
