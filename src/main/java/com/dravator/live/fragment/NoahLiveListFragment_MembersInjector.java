/*
 * Injects a NoahLiveListFragment by taking a presenter from the supplied provider and handing it
 * to the base fragment's injector, which sets mPresenter. create() only wraps the provider.
 */
package com.dravator.live.fragment;

import com.dravator.live.presenter.NoahLiveListPresenter;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoahLiveListFragment_MembersInjector implements MembersInjector<NoahLiveListFragment> {
  private final Provider<NoahLiveListPresenter> mPresenterProvider;

  public NoahLiveListFragment_MembersInjector(Provider<NoahLiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoahLiveListFragment> create(
      Provider<NoahLiveListPresenter> mPresenterProvider) {
    return new NoahLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoahLiveListFragment instance) {
    // The provider is read on every injectMembers call, so each injected fragment gets whatever
    // presenter it yields then.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
