/*
 * Puts a presenter into a NavigatorListBlockMoreFragment for Dagger. create wraps a Provider, and
 * injectMembers takes one presenter from it per call and hands it, with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockMoreFragment_MembersInjector
        implements MembersInjector<NavigatorListBlockMoreFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListBlockMoreFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListBlockMoreFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListBlockMoreFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBlockMoreFragment instance) {
        // get is called on each injection, so sharing a presenter across fragments depends on the
        // provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
