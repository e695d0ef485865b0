/*
 * Fetches lists of uploaded content, single uploaded items and the current user, and sends new
 * uploads, passing each outcome to the view. Every method builds a parameter object from the
 * application plus its arguments and asks the model for an observable. That observable runs on the
 * io scheduler with up to two retries one second apart and delivers on the main thread. The two
 * content loaders hide the loading indicator when the stream ends and route refused replies and
 * errors to showNoData. getUserInfo and uploadContent give the raw result to the view for it to
 * judge.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class UploadContentPresenter extends BasePresenter<UploadContentContract.Model, UploadContentContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UploadContentPresenter(UploadContentContract.Model model, UploadContentContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown. Every request method reads mApplication and
        // mErrorHandler, so none may be called after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getUploadContentList(long id, int mPage, int isMine, String template){
        // id, page, isMine and template go straight into the request, and this presenter does not
        // check their ranges.
        EditorUploadContentParam params=new EditorUploadContentParam(mApplication,id,mPage,isMine,template);
        // doFinally sits after retryWhen, so hideLoading runs once when the stream finally
        // completes, fails or is disposed, not after each retried attempt.
        mModel.getUploadContentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<UploadContentItemData>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The error is not passed on to the RxErrorHandler. The view instead gets
                        // the network error text as its empty-state message.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<UploadContentItemData>> result) {
                        if(result.isSuccess()){
                            // Only the data list reaches the view. A refused reply shows the
                            // server's message as the empty state instead.
                            mRootView.handleIndexPageData(result.getData());
                        }else{
                            mRootView.showNoData(result.getMessage());
                        }

                    }
                });

    }

    public void getUploadContent(long contentId){
        // ContentIdParam wraps the single content id to load together with what it takes from the
        // application.
        ContentIdParam params=new ContentIdParam(mApplication,contentId);
        // This is the same pipeline as the list request, including hideLoading in doFinally, so
        // the indicator clears whether the item loads or not.
        mModel.getUploadContent(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UploadContentItemData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<UploadContentItemData> result) {
                        if(result.isSuccess()){
                            mRootView.handleUploadContentData(result.getData());
                        }else{
                            mRootView.showNoData(result.getMessage());
                        }

                    }
                });

    }

    public void getUserInfo(){
        DBaseCommParam params=new DBaseCommParam(mApplication);
        // Unlike the content loaders, this stream has an empty doFinally, so the view is not told
        // to hide a loading indicator when it ends.
        mModel.getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // A failure shows a transient message rather than an empty state, and does
                        // not reach the RxErrorHandler.
                        mRootView.showMessage(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<DUser> result) {
                        // isSuccess is not checked here. The view receives every reply, refused or
                        // not, and must inspect it itself.
                        mRootView.handleUserData(result);
                    }
                });

    }

    public void uploadContent(long modilarId, String title, String uploadContent,String imgUrl, String vodUrl,List<UploadContentPhotoParam> photoParam){
        // Each argument is set on the request object, and photoParam becomes its image list.
        UploadContentParam params=new UploadContentParam(mApplication);
        params.setModilarId(modilarId);
        params.setTitle(title);
        params.setUploadContent(uploadContent);
        params.setImgUrl(imgUrl);
        params.setVodUrl(vodUrl);
        params.setImgUrlList(photoParam);
        // retryWhen resubscribes, which sends the whole upload again, up to two more times one
        // second apart, before onError is reached.
        mModel.uploadContent(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // A failure goes to the RxErrorHandler too, and the view gets a null result so
                    // that it can be sent again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.handleUploadData(null);
                    }

                    @Override
                    public void onNext(DBaseResult result) {
                        // The view receives any reply, success or refusal, plus a null one from
                        // onError, so it must tell these three cases apart.
                        mRootView.handleUploadData(result);
                    }
                });

    }
}
