/*
 * Supplies the presenter to a SearchResultFragment. It keeps a Provider and, on each injectMembers
 * call, takes one presenter from it and sets it on the fragment through the base fragment's
 * injector.
 */
package com.ixsafen.dznews.mvp.ui.search.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.search.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultFragment_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A fresh get() is made for each injection, so whether fragments share a presenter depends on
    // the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
