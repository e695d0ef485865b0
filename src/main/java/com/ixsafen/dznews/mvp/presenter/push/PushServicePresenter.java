/*
 * Fetches a push item by id and hands it to the view only when the server marks its status as "1".
 * The injected constructor receives all collaborators. The Service constructor builds its own
 * model and error handler from the application component, so a background service can use the
 * presenter without being injected. getPushInfo runs the request on an IO thread and delivers the
 * result on the main thread. onDestroy nulls the collaborators, so getPushInfo must not be called
 * after it.
 */
package com.ixsafen.dznews.mvp.presenter.push;

import android.app.Application;
import android.app.Service;
import android.text.TextUtils;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.model.data.push.PushServiceModel;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PushServicePresenter extends BasePresenter<PushServiceContract.Model, PushServiceContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public PushServicePresenter(PushServiceContract.Model model, PushServiceContract.View rootView
        , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Used from a Service: the service's application must be an App, or the casts throw
     * ClassCastException. mAppManager stays null on this path.
     */
    public PushServicePresenter(Service context, PushServiceContract.View view) {
        super(new PushServiceModel(((App)context.getApplication()).getAppComponent().repositoryManager()),view);
        if (null == this.mErrorHandler) {
            this.mErrorHandler = ((App) context.getApplication()).getAppComponent().rxErrorHandler();
        }
        this.mApplication = context.getApplication();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getPushInfo(String pushId,final String title){
        // The first subscribeOn (io) decides where the request runs; the later mainThread
        // subscribeOn only affects the empty doOnSubscribe. A failed request is retried up to two
        // times, one second apart, before the error reaches mErrorHandler.
        mModel.getPushInfo(new PushInfoParam(mApplication).pushId(pushId))
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(2, 1))
            .doOnSubscribe(disposable -> {
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
            })
            .subscribe(new ErrorHandleSubscriber<PushItem>(mErrorHandler) {
                @Override
                public void onNext(PushItem pushItem) {
                    // Only status "1" reaches the view. An empty, null or any other status is
                    // dropped without notice, and title is passed through unchanged.
                    if(!TextUtils.isEmpty(pushItem.getStatus())
                            && pushItem.getStatus().equals("1")){
                        mRootView.handlePushInfo(pushItem,title);

                    }
                }
            });
    }
}
