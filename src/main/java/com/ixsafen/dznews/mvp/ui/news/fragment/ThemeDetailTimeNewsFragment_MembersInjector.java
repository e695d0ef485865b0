/*
 * Supplies the fragment's presenter: each injectMembers call takes a presenter from the provider
 * and assigns it through HBaseFragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailTimeNewsFragment_MembersInjector implements
		MembersInjector<ThemeDetailTimeNewsFragment> {
	private final Provider<ThemeDetailPresenter> mPresenterProvider;

	public ThemeDetailTimeNewsFragment_MembersInjector(
			Provider<ThemeDetailPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<ThemeDetailTimeNewsFragment> create(
			Provider<ThemeDetailPresenter> mPresenterProvider) {
		return new ThemeDetailTimeNewsFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(ThemeDetailTimeNewsFragment instance) {
		// get() is called on every injection, so any scoping of the presenter is decided by the
		// provider.
		HBaseFragment_MembersInjector.injectMPresenter(instance,
				mPresenterProvider.get());
	}
}
