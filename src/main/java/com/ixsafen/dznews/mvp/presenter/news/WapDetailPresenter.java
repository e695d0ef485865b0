/*
 * Presenter for a web-style detail page. getNewsDetail requests a news item by id and template and
 * hands the item or a message to the view. shareSuc reports a completed share to a platform and
 * passes the raw response to handleShareStatics. Both requests build their parameter from the
 * Application, run on an io thread with up to two one-second-delayed retries, and observe on the
 * main thread. onDestroy clears the injected fields, so both methods need a live presenter.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class WapDetailPresenter extends BasePresenter<WapDetailContract.Model, WapDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public WapDetailPresenter(WapDetailContract.Model model, WapDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * template is sent with the id as text. Only getNewsDetail's stream goes through
     * RxUtils.bindToLifecycle with the view.
     */
    public void getNewsDetail(long newsId, String template) {
        // onError is not overridden here, so a failed request reaches only mErrorHandler and the
        // view receives no callback.
        mModel.getNewsDetail(new NewDetailParam(mApplication).contentId(String.valueOf(newsId)).template(template)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<SimpleNews> result) {
                // Three cases: a successful result with data goes to handleNewsDetail. A non-null
                // result that failed or carries no data shows its message. A null result shows a
                // null message.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    mRootView.handleNewsDetail(result.getData());
                } else if (result != null) {
                    mRootView.showMessage(result.getMessage());
                } else {
                    mRootView.showMessage(null);
                }
            }
        });
    }

    /**
     * The id and platform go straight into the three-argument ForwardParam constructor.
     * forwardNews in the theme detail presenter sets the same values through setters instead.
     */
    public void shareSuc(long newsid, int platformId) {
        ForwardParam param = new ForwardParam(mApplication, newsid, platformId);
        mModel.shareSuc(param).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult baseResult) {
                // The view gets every delivered result, successful or not, and must check the
                // status itself.
                mRootView.handleShareStatics(baseResult);
            }

            // super.onError is not called, so a failed share reaches neither mErrorHandler nor the
            // view.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

}
