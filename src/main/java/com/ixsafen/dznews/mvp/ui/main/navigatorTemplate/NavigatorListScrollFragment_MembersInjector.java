/*
 * Injects a NavigatorListScrollFragment by taking a presenter from the held Provider and storing
 * it through HBaseFragment_MembersInjector.injectMPresenter. create is a static factory around the
 * constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListScrollFragment_MembersInjector implements MembersInjector<NavigatorListScrollFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListScrollFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListScrollFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListScrollFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListScrollFragment instance) {
        // Each injectMembers call asks the Provider again, so whether fragments share one
        // presenter depends on the Provider passed in.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
