/*
 * Builds HomePresenter objects for Dagger from providers for the model, view, error handler,
 * application and app manager. The static create method and the constructor only store those
 * providers. get resolves all five and constructs a new presenter each time it is called, so this
 * class keeps no single instance.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
	private final Provider<HomeContract.Model> modelProvider;
	private final Provider<HomeContract.View> rootViewProvider;
	private final Provider<RxErrorHandler> handlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<AppManager> appManagerProvider;

	public HomePresenter_Factory(
			Provider<HomeContract.Model> modelProvider,
			Provider<HomeContract.View> rootViewProvider,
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
	 * Each provider is read once per call, in constructor order.
	 */
	@Override
	public HomePresenter get() {
		return new HomePresenter(
				modelProvider.get(),
				rootViewProvider.get(),
				handlerProvider.get(),
				applicationProvider.get(),
				appManagerProvider.get());
	}

	/**
	 * Same effect as calling the constructor directly.
	 */
	public static HomePresenter_Factory create(
			Provider<HomeContract.Model> modelProvider,
			Provider<HomeContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		return new HomePresenter_Factory(
				modelProvider,
				rootViewProvider,
				handlerProvider,
				applicationProvider,
				appManagerProvider);
	}
}
