/*
 * Dagger members injector for the brilliant fragment. injectMembers fetches a presenter from the
 * provider given to create or the constructor and hands it to the base fragment's injector, which
 * sets the inherited mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBrilliantFragment_MembersInjector
        implements MembersInjector<NavigatorListBrilliantFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListBrilliantFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListBrilliantFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListBrilliantFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBrilliantFragment instance) {
        // Delegates to the base injector, because mPresenter is declared on the base fragment.
        HBaseFragment_MembersInjector.<NavigatorListPresenter>injectMPresenter(
                instance, this.mPresenterProvider.get());
    }
}
