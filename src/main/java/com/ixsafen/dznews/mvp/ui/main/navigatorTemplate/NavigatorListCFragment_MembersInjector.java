/*
 * Dagger members injector for the time-list fragment. Each injectMembers call fetches a presenter
 * from the stored provider and hands it to the base fragment's injector, which sets the inherited
 * mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListCFragment_MembersInjector
        implements MembersInjector<NavigatorListCFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListCFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListCFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListCFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListCFragment instance) {
        // Delegates to the base injector, because mPresenter is declared on the base fragment.
        HBaseFragment_MembersInjector.<NavigatorListPresenter>injectMPresenter(
                instance, this.mPresenterProvider.get());
    }
}
