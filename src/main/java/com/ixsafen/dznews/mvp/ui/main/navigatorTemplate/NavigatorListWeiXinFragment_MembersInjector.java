/*
 * Injects a NavigatorListWeiXinFragment with a NavigatorListPresenter taken from the held
 * Provider, storing it through HBaseFragment_MembersInjector.injectMPresenter. create wraps the
 * constructor as a static factory.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListWeiXinFragment_MembersInjector implements MembersInjector<NavigatorListWeiXinFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListWeiXinFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListWeiXinFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListWeiXinFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListWeiXinFragment instance) {
        // Each call asks the Provider again, so repeated injection may yield a different presenter
        // depending on the Provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
