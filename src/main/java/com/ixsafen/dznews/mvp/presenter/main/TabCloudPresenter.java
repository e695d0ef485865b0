/*
 * Loads cloud module list data for a given id through the model and passes it to the view. The
 * model call takes the id directly. It runs on an io thread with up to two retries one second
 * apart and is observed on the main thread. Unsuccessful results show the server message. Thrown
 * errors first reach the error handler through super.onError.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabCloudPresenter extends BasePresenter<TabCloudContract.Model, TabCloudContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabCloudPresenter(TabCloudContract.Model model, TabCloudContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The injected references are released after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取云模块数据
     *
     * @param id
     */
    public void getTabCloudData(long id) {
        // The doOnSubscribe and doFinally hooks are empty, so this request shows or hides no
        // loading state. The second subscribeOn only applies to the empty hook.
        mModel.getTabYunListData(id)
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
                    public void onNext(DBaseResult<ModilarListData> tabYunModelDBaseResult) {
                        // On success the data goes to handleTabYunDatas. Otherwise the result's
                        // own message is shown.
                        if (tabYunModelDBaseResult.isSuccess()) {
                            mRootView.handleTabYunDatas(tabYunModelDBaseResult.getData());
                        } else {
                            mRootView.showMessage(tabYunModelDBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler receives the throwable before the view is asked to
                        // show a message.
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });

    }
}
