/*
 * Supplies TabLearnFragment with its LearnPresenter. injectMembers takes one presenter from the
 * provider and hands it to the shared base-fragment injector, which sets the fragment's mPresenter
 * field. create is a static factory that builds the same object as the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLearnFragment_MembersInjector implements MembersInjector<TabLearnFragment> {
  private final Provider<LearnPresenter> mPresenterProvider;

  public TabLearnFragment_MembersInjector(Provider<LearnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabLearnFragment> create(
      Provider<LearnPresenter> mPresenterProvider) {
    return new TabLearnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabLearnFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
