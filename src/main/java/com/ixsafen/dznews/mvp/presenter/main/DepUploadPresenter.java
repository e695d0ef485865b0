/*
 * Loads one page of Dep upload entries and gives the DepUploadContract view either the list or an
 * empty-state message. getUploadContentList packs its three arguments into a DepUploadListParam
 * and runs the model call on the io scheduler with delayed retries. Results are delivered on the
 * main thread. Loading is hidden however the chain ends, and both failure kinds end in showNoData
 * rather than at the shared error handler.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DepUploadPresenter extends BasePresenter<DepUploadContract.Model, DepUploadContract.View> {
	private RxErrorHandler mErrorHandler;
	/**
	 * Supplies the net_error string shown when the request fails.
	 */
	private Application mApplication;
	private AppManager mAppManager;

	@Inject
	public DepUploadPresenter(DepUploadContract.Model model, DepUploadContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
		super(model, rootView);
		this.mErrorHandler = handler;
		this.mApplication = application;
		this.mAppManager = appManager;
	}

	/**
	 * Base teardown runs before the injected references are cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mApplication = null;
	}

	/**
	 * isMine and mPage go into the parameter untouched; working out which page to ask for is left
	 * to the caller.
	 */
	public void getUploadContentList(long id, int isMine, int mPage) {
		DepUploadListParam param = new DepUploadListParam(id, isMine, mPage);
		// doFinally runs after completion, error or disposal. Because it sits above the lifecycle
		// compose step, hideLoading is also called when the subscription is disposed.
		mModel.getUploadContentList(param)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.hideLoading())
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepUploadData>>>(mErrorHandler) {
					// Reached only after RetryWithDelay gives up, that is after the third failed
					// attempt. It replaces the default handler so the view shows the network-error
					// text.
					@Override
					public void onError(Throwable e) {
						mRootView.showNoData(mApplication.getString(R.string.net_error));
					}

					@Override
					public void onNext(DBaseResult<List<DepUploadData>> result) {
						// A reply that arrives but reports failure shows the server message in the
						// same empty state.
						if (result.isSuccess()) {
							mRootView.handleData(result.getData());
						} else {
							mRootView.showNoData(result.getMessage());
						}
					}
				});

	}
}
