/*
 * Fills a push fragment's presenter field from a Provider: create wraps the provider, and each
 * injectMembers call takes one PushPresenter from it and passes it to the base fragment's injector
 * for that instance.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePushFragment_MembersInjector implements MembersInjector<MessagePushFragment> {
  private final Provider<PushPresenter> mPresenterProvider;

  public MessagePushFragment_MembersInjector(Provider<PushPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagePushFragment> create(
      Provider<PushPresenter> mPresenterProvider) {
    return new MessagePushFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagePushFragment instance) {
    // The presenter is set through the base class injector because the field is declared on the
    // base fragment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
