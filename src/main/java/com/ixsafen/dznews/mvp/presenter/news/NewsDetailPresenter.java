/*
 * Fetches article details for a fragment-scoped view from three request types and reports shares
 * back to the server. getNewsDetail passes the server's SimpleNews through unchanged.
 * getWZNewsDetail and getBLNewsDetail receive other entity types and copy their fields into a new
 * SimpleNews, so handleNewsDetail always gets the same shape. Every request runs on the io
 * scheduler, retries on failure and delivers on the main thread. The three detail requests are
 * also tied to the view's lifecycle, while shareSuc ignores both its reply and any error.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.Model,NewsDetailContract.View> {

    /**
     * Handed to each ErrorHandleSubscriber. shareSuc overrides onError, so its failures never
     * reach this handler.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Used to build the request parameter objects. onDestroy clears it, so request methods must be
     * called before teardown.
     */
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public NewsDetailPresenter(NewsDetailContract.Model model, NewsDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * newsId is sent as its decimal string together with the template name; for example, 42
     * becomes "42".
     */
    public void getNewsDetail(long newsId,String template){
        // The request is subscribed on io and retried up to two times, one second apart. observeOn
        // moves delivery to the main thread, which the view calls require. The lifecycle binding
        // disposes the request when the view's lifecycle ends, so no callback reaches a destroyed
        // view.
        mModel.getNewsDetail(new NewDetailParam(mApplication).contentId(String.valueOf(newsId)).template(template))
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SimpleNews> result) {
                        // Only a present, successful reply with non-null data goes to the view.
                        // Anything else shows the reply's message, or null when there is no reply
                        // at all.
                        if(null != result && result.isSuccess() &&  (null != result.getData())){
                            mRootView.handleNewsDetail(result.getData());
                        }else{
                            if(null != result){
                                mRootView.showMessage(result.getMessage());
                            }else{
                                mRootView.showMessage(null);
                            }

                        }
                    }
                });
    }

    public void getWZNewsDetail(long newsId){
        // The id alone, as a string, is the whole request; no parameter object or Application is
        // used here.
        mModel.getWZNewsDetail(String.valueOf(newsId))
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DepDetailContent>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DepDetailContent> result) {
                        if(null != result && result.isSuccess() &&  (null != result.getData())){
                            // The reply's entity is not the SimpleNews the view takes, so a new
                            // one is filled field by field.
                            SimpleNews simpleNews = new SimpleNews();
                            DepDetailContent ret = result.getData();
                            simpleNews.setId(ret.getId());
                            // The same detail URL fills both the link and the share URL.
                            simpleNews.setLinkUrl(ret.getDetailUrl());
                            simpleNews.setTitle(ret.getTitle());
                            simpleNews.setMeno(ret.getDepContent());
                            simpleNews.setShareUrl(ret.getDetailUrl());
                            simpleNews.setImgUrl(ret.getImageFile());
                            // Commenting and sharing are switched on unconditionally, and the
                            // template below is a fixed name rather than one from the server.
                            simpleNews.setCanComment(1);
                            simpleNews.setComments(ret.getComments());
                            simpleNews.setSoundUrl("");
                            simpleNews.setTemplate("TUPL101");
                            simpleNews.setIsShare(1L);
                            mRootView.handleNewsDetail(simpleNews);
                        }else{
                            if(null != result){
                                mRootView.showMessage(result.getMessage());
                            }else{
                                mRootView.showMessage(null);
                            }

                        }
                    }
                });
    }

    public void getBLNewsDetail(long newsId){
        // Same chain as getNewsDetail, but the parameter carries only the content id.
        mModel.getBLNewsDetail(new BLNewDetailParam(mApplication).contentId(String.valueOf(newsId)))
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<UploadContentItemData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<UploadContentItemData> result) {
                        if(null != result && result.isSuccess() &&  (null != result.getData())){
                            SimpleNews simpleNews = new SimpleNews();
                            UploadContentItemData ret = result.getData();
                            simpleNews.setId(ret.getId());
                            simpleNews.setLinkUrl(ret.getDetailUrl());
                            simpleNews.setTitle(ret.getTitle());
                            simpleNews.setMeno(ret.getUploadContent());
                            // Unlike the mapping in getWZNewsDetail, the share URL and the
                            // template come from the entity itself.
                            simpleNews.setShareUrl(ret.getDetailShareUrl());
                            simpleNews.setImgUrl(ret.getImgUrl());
                            simpleNews.setCanComment(1);
                            simpleNews.setComments(ret.getComments());
                            simpleNews.setSoundUrl("");
                            simpleNews.setTemplate(ret.getTemplate());
                            simpleNews.setIsShare(1L);
                            mRootView.handleNewsDetail(simpleNews);
                        }else{
                            if(null != result){
                                mRootView.showMessage(result.getMessage());
                            }else{
                                mRootView.showMessage(null);
                            }

                        }
                    }
                });
    }

    public void shareSuc(long newsid,int platformId){
        // The parameter bundles the application, article id and platform id.
        ForwardParam param = new ForwardParam(mApplication, newsid, platformId);
        // This chain has no lifecycle binding, so the report can still complete after the view
        // ends.
        mModel.shareSuc(param)
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // The reply is not inspected; the report is fire-and-forget.
                    @Override
                    public void onNext(DBaseResult result) {
                    }

                    // Overriding onError keeps share-report failures away from the RxErrorHandler,
                    // so the user sees nothing if the report still fails after its retries.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
}
