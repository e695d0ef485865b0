/*
 * Dagger members injector for the block-more fragment. create wraps a presenter provider, and
 * injectMembers fetches a presenter from that provider and hands it, together with the fragment,
 * to the base fragment's injector. That injector sets the inherited mPresenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListBlockMoreOpenFragment_MembersInjector
        implements MembersInjector<NavigatorListBlockMoreOpenFragment> {
    private final Provider<NavigatorListPresenter> mPresenterProvider;

    public NavigatorListBlockMoreOpenFragment_MembersInjector(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorListBlockMoreOpenFragment> create(
            Provider<NavigatorListPresenter> mPresenterProvider) {
        return new NavigatorListBlockMoreOpenFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorListBlockMoreOpenFragment instance) {
        // Delegates to the base fragment injector, because the presenter field is declared on the
        // base fragment rather than on this subclass.
        HBaseFragment_MembersInjector.<NavigatorListPresenter>injectMPresenter(
                instance, this.mPresenterProvider.get());
    }
}
