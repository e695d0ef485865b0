/*
 * Puts a presenter into a NavigatorListBlockFragment for Dagger. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it with the fragment to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockFragment_MembersInjector
        implements MembersInjector<NavigatorListBlockFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListBlockFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListBlockFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListBlockFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBlockFragment instance) {
        // Provider.get runs on every injection, so whether fragments share a presenter depends on
        // how the provider is scoped.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
