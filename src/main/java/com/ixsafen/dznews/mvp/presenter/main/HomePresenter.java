/*
 * Supplies the HomeContract view with footer data, a single news detail and push information.
 * Footer data comes from DUtils' stored list when that list has entries, and from the model only
 * otherwise; the other two methods always go to the model. Each network call runs on the io
 * scheduler with delayed retries and returns to the main thread. The view is called only for
 * results that pass that method's own checks.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
	private RxErrorHandler mErrorHandler;
	private Application mApplication;
	private AppManager mAppManager;

	@Inject
	public HomePresenter(HomeContract.Model model, HomeContract.View rootView
			, RxErrorHandler handler, Application application, AppManager appManager) {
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
	 * A stored footer list with at least one item goes straight to the view. For a null or empty
	 * list, the list is requested from the model using the index style id from DUtils.
	 */
	public void getFooterData() {
		List<CarouselNews> footDatas = DUtils.getMainAppFootDatas();
		if (footDatas != null && footDatas.size() > 0) {
			mRootView.handleFooterData(footDatas);
		} else {
			FooterParams params = new FooterParams(mApplication);
			long styleId = DUtils.getIndexStyleId(mApplication);
			params.setStyleId(styleId);
			mModel.getFooterData(params).subscribeOn(Schedulers.io())
					.retryWhen(new RetryWithDelay(2, 1))
					.doOnSubscribe(disposable -> {
					}).subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> {
					})
					.compose(RxUtils.bindToLifecycle(mRootView))
					.subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {
						// Empty override: a failed footer request shows nothing and does not reach
						// RxErrorHandler.
						@Override
						public void onError(Throwable e) {
						}

						@Override
						public void onNext(DBaseResult<List<CarouselNews>> result) {
							if (result.isSuccess()) {
								mRootView.handleFooterData(result.getData());
							}
						}

					});
		}

	}

	/**
	 * The numeric id is sent as a string content id; for example, 1024 becomes "1024".
	 */
	public void getNewsDetail(long newsId) {
		mModel.getNewsDetail(new PushNewDetailParam(mApplication)
				.contentId(String.valueOf(newsId)))
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult<SimpleNews> result) {
						// Success with null data counts as a failure and shows the server message;
						// a null result shows nothing at all.
						if (result != null && result.isSuccess() && result.getData() != null) {
							mRootView.handleNewsDetail(result.getData());
						} else if (result != null) {
							mRootView.showMessage(result.getMessage());
						}
					}
				});
	}

	/**
	 * Unlike the other requests in this class, this chain is not composed with
	 * RxUtils.bindToLifecycle.
	 */
	public void getPushInfo(String pushId) {
		mModel.getPushInfo(new PushInfoParam(mApplication).pushId(pushId))
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.subscribe(new ErrorHandleSubscriber<PushItem>(mErrorHandler) {
					@Override
					public void onNext(PushItem pushItem) {
						// Only a status of exactly "1" reaches the view; a null, empty or other
						// status is dropped silently. isEmpty is checked first, so a null status
						// never reaches equals.
						if (!TextUtils.isEmpty(pushItem.getStatus()) && pushItem.getStatus().equals("1")) {
							mRootView.handlePushInfo(pushItem);
						}
					}
				});
	}
}
