/*
 * Fills a reply fragment's presenter field from a Provider: create wraps the provider, and each
 * injectMembers call takes one PushPresenter from it and passes it to the base fragment's injector
 * for that instance.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReplyFragment_MembersInjector implements MembersInjector<MessageReplyFragment> {
  private final Provider<PushPresenter> mPresenterProvider;

  public MessageReplyFragment_MembersInjector(Provider<PushPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageReplyFragment> create(
      Provider<PushPresenter> mPresenterProvider) {
    return new MessageReplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageReplyFragment instance) {
    // The field lives on the base fragment, so the base class injector sets it on this instance.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
