/*
 * Injects the presenter into the topic fragment. Each injectMembers call takes a presenter from
 * the provider and sets it through the base fragment's injector. Whether that presenter is new or
 * shared depends on the provider's scope.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailUnLoadFragment_MembersInjector implements MembersInjector<ThemeDetailUnLoadFragment> {

	/**
	 * Supplies the presenter at each injection.
	 */
	private final Provider<ThemeDetailPresenter> mPresenterProvider;

	public ThemeDetailUnLoadFragment_MembersInjector(Provider<ThemeDetailPresenter> mPresenterProvider) {

		this.mPresenterProvider = mPresenterProvider;
	}

	/**
	 * Factory that wraps the provider.
	 */
	public static MembersInjector<ThemeDetailUnLoadFragment> create(Provider<ThemeDetailPresenter> mPresenterProvider) {

		return new ThemeDetailUnLoadFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(ThemeDetailUnLoadFragment instance) {
		// Must run before initData, which calls mPresenter.
		HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
