/*
 * Dagger members injector for TabMediaFragment. It keeps a MediaPresenter provider, and
 * injectMembers takes one presenter from it and passes it to the base fragment's injector, which
 * sets mPresenter. create builds an injector from the provider.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMediaFragment_MembersInjector implements MembersInjector<TabMediaFragment> {
  private final Provider<MediaPresenter> mPresenterProvider;

  public TabMediaFragment_MembersInjector(Provider<MediaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMediaFragment> create(
      Provider<MediaPresenter> mPresenterProvider) {
    return new TabMediaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMediaFragment instance) {
    // Each injection calls get() on the provider, so the provider's binding decides whether
    // fragments share one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
