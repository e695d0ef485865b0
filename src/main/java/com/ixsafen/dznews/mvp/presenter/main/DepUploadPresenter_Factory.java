/*
 * Supplies DepUploadPresenter to Dagger by holding one provider per constructor argument and
 * calling each of them when a presenter is requested. Nothing is cached here: every get returns a
 * new object built from whatever the providers return at that moment.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All five provider fields are final and assigned only in the constructor.
 */
public final class DepUploadPresenter_Factory implements Factory<DepUploadPresenter> {
	private final Provider<DepUploadContract.Model> modelProvider;
	private final Provider<DepUploadContract.View> rootViewProvider;
	private final Provider<RxErrorHandler> handlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<AppManager> appManagerProvider;

	public DepUploadPresenter_Factory(
			Provider<DepUploadContract.Model> modelProvider,
			Provider<DepUploadContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.handlerProvider = handlerProvider;
		this.applicationProvider = applicationProvider;
		this.appManagerProvider = appManagerProvider;
	}

	/**
	 * Argument order must match DepUploadPresenter's constructor: model, view, error handler,
	 * application, app manager.
	 */
	@Override
	public DepUploadPresenter get() {
		return new DepUploadPresenter(
				modelProvider.get(),
				rootViewProvider.get(),
				handlerProvider.get(),
				applicationProvider.get(),
				appManagerProvider.get());
	}

	/**
	 * Only stores the providers; nothing is resolved until get is called.
	 */
	public static DepUploadPresenter_Factory create(
			Provider<DepUploadContract.Model> modelProvider,
			Provider<DepUploadContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		return new DepUploadPresenter_Factory(
				modelProvider,
				rootViewProvider,
				handlerProvider,
				applicationProvider,
				appManagerProvider);
	}
}
