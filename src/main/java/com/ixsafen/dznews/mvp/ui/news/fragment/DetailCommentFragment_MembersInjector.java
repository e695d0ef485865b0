/*
 * Dagger member injector for the comment fragment. create wraps a presenter provider, and
 * injectMembers fetches a presenter from it and hands it to the base fragment's injector, which
 * sets the fragment's mPresenter field; a new instance or a shared one is returned depending on
 * how the provider is scoped.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailCommentFragment_MembersInjector implements MembersInjector<DetailCommentFragment> {
  private final Provider<DetailCommentsPresenter> mPresenterProvider;

  public DetailCommentFragment_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailCommentFragment> create(Provider<DetailCommentsPresenter> mPresenterProvider) {
    return new DetailCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailCommentFragment instance) {
    HBaseFragment_MembersInjector.<DetailCommentsPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
