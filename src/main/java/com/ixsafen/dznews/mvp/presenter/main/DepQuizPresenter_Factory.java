/*
 * Creates DepQuizPresenter instances for Dagger from five providers, one per constructor argument.
 * create only wraps the providers without calling them. Each get call then reads every provider
 * once and builds a new presenter, and this class keeps no instance between calls.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field is final and set once in the constructor.
 */
public final class DepQuizPresenter_Factory implements Factory<DepQuizPresenter> {
	private final Provider<DepQuizContract.Model> modelProvider;
	private final Provider<DepQuizContract.View> rootViewProvider;
	private final Provider<RxErrorHandler> handlerProvider;
	private final Provider<Application> applicationProvider;
	private final Provider<AppManager> appManagerProvider;

	public DepQuizPresenter_Factory(
			Provider<DepQuizContract.Model> modelProvider,
			Provider<DepQuizContract.View> rootViewProvider,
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
	 * Providers are read in constructor parameter order: model, view, error handler, application,
	 * app manager.
	 */
	@Override
	public DepQuizPresenter get() {
		return new DepQuizPresenter(
				modelProvider.get(),
				rootViewProvider.get(),
				handlerProvider.get(),
				applicationProvider.get(),
				appManagerProvider.get());
	}

	/**
	 * Static entry point equivalent to calling the constructor with the same providers.
	 */
	public static DepQuizPresenter_Factory create(
			Provider<DepQuizContract.Model> modelProvider,
			Provider<DepQuizContract.View> rootViewProvider,
			Provider<RxErrorHandler> handlerProvider,
			Provider<Application> applicationProvider,
			Provider<AppManager> appManagerProvider) {
		return new DepQuizPresenter_Factory(
				modelProvider,
				rootViewProvider,
				handlerProvider,
				applicationProvider,
				appManagerProvider);
	}
}
