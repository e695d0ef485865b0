/*
 * Injects ThemeDetailFragment's presenter. Each injectMembers call takes one presenter from the
 * provider and hands it to the base fragment's injector, which sets the fragment's mPresenter
 * field; create only wraps the constructor.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailFragment_MembersInjector implements MembersInjector<ThemeDetailFragment> {
  /**
   * Source of presenters; its scope decides whether injections share one instance.
   */
  private final Provider<ThemeDetailPresenter> mPresenterProvider;

  public ThemeDetailFragment_MembersInjector(Provider<ThemeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeDetailFragment> create(
      Provider<ThemeDetailPresenter> mPresenterProvider) {
    return new ThemeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeDetailFragment instance) {
    // Calls get once per injection.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
