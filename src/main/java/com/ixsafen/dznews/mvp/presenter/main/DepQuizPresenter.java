/*
 * Fetches the lists and runs the captcha and upload calls behind the DepQuizContract view, handing
 * each result to that view. Every public method builds an RxJava chain over the model. The request
 * runs on the io scheduler, failures are retried with a delay, and results arrive on the Android
 * main thread after passing through RxUtils.bindToLifecycle with the root view. The three list
 * lookups forward data only when the result reports success, the captcha request turns failures
 * into messages, and the captcha check and the upload forward the raw result whatever its outcome.
 * The methods impose no order among themselves.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DepQuizPresenter extends BasePresenter<DepQuizContract.Model, DepQuizContract.View> {
	/**
	 * Given to each ErrorHandleSubscriber below; set to null in onDestroy together with the other
	 * two fields.
	 */
	private RxErrorHandler mErrorHandler;
	/**
	 * Passed into VerificationCodeParam when the captcha request is built.
	 */
	private Application mApplication;
	private AppManager mAppManager;

	/**
	 * DepQuizPresenter_Factory calls this with all five arguments taken from its providers.
	 */
	@Inject
	public DepQuizPresenter(DepQuizContract.Model model, DepQuizContract.View rootView
			, RxErrorHandler handler, Application application, AppManager appManager) {
		super(model, rootView);
		this.mErrorHandler = handler;
		this.mApplication = application;
		this.mAppManager = appManager;
	}

	/**
	 * Runs the base teardown first, then drops the references to the handler, application and app
	 * manager.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mApplication = null;
	}

	/**
	 * Loads the Dep module list. A non-success result gives the view nothing, and transport errors
	 * go to RxErrorHandler through ErrorHandleSubscriber's default onError.
	 */
	public void getDepModilarList() {
		// The first subscribeOn puts the request on the io scheduler, and the later
		// subscribeOn(mainThread) only moves the doOnSubscribe callback. RetryWithDelay(2, 1)
		// resubscribes up to two more times with a one-second pause, so one failing call makes at
		// most three attempts.
		mModel.getDepModilarList()
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepModilarData>>>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult<List<DepModilarData>> result) {
						if (result.isSuccess()) {
							mRootView.handleDepModilarList(result.getData());
						}
					}
				});
	}

	/**
	 * Looks up quiz types for the given key, which is passed to the model unchanged; delivery is
	 * success-only, as in the list call above.
	 */
	public void getModelsByDatatype(String depKey) {
		mModel.getModelsByDatatype(depKey)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepQuizTypeData>>>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult<List<DepQuizTypeData>> result) {
						if (result.isSuccess()) {
							mRootView.handleModelsByDatatype(result.getData());
						}
					}
				});
	}

	/**
	 * Fetches the SubDepData list for a Dep id, with the same success-only delivery as the two
	 * calls above.
	 */
	public void getDepModelsById(long depId) {
		mModel.getDepModelsById(depId)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<List<SubDepData>>>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult<List<SubDepData>> result) {
						if (result.isSuccess()) {
							mRootView.handleDepModelsById(result.getData());
						}
					}
				});
	}

	/**
	 * Requests a captcha for the given country code and mobile number; the captcha type is fixed
	 * at 4.
	 */
	public void getCaptcha(String country, String phone) {
		VerificationCodeParam param = new VerificationCodeParam(mApplication)
				.captchaType(4)
				.countryCode(country)
				.mobile(phone);
		mModel.getCaptcha(param)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
					// Replaces the default handling, so request errors skip RxErrorHandler and the
					// view gets showMessage with a null argument instead.
					@Override
					public void onError(Throwable t) {
						mRootView.showMessage(null);
					}

					@Override
					public void onNext(DBaseResult<String> result) {
						// A reply that arrives but reports failure shows the server's message
						// instead of data.
						if (result.isSuccess()) {
							mRootView.handleCaptchaResult(result.getData());
						} else {
							mRootView.showMessage(result.getMessage());
						}
					}
				});
	}

	/**
	 * Verifies the captcha entered for a phone number. The view receives the whole result,
	 * successful or not, and must check it itself.
	 */
	public void checkCaptcha(String phone, String captcha) {
		CheckCodeParam param = new CheckCodeParam();
		param.setCaptcha(captcha);
		param.setMobile(phone);
		mModel.checkCaptcha(param)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult result) {
						mRootView.handlerCheckCaptchaResult(result);
					}
				});
	}

	/**
	 * Submits the parameters exactly as given. As with checkCaptcha, the result reaches the view
	 * without any isSuccess check.
	 */
	public void saveDepUpload(DepUploadParam param) {
		mModel.saveDepUpload(param)
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(2, 1))
				.doOnSubscribe(disposable -> {
				}).subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
					@Override
					public void onNext(DBaseResult result) {
						mRootView.handlerSaveDepUpload(result);
					}
				});
	}
}
