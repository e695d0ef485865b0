/*
 * Implements Dagger's MembersInjector for TabSearchFragment. It keeps a SearchPresenter provider,
 * and on each injectMembers it passes one instance from that provider to
 * HBaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabSearchFragment_MembersInjector implements MembersInjector<TabSearchFragment> {
    private final Provider<SearchPresenter> mPresenterProvider;

    public TabSearchFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabSearchFragment> create(Provider<SearchPresenter> mPresenterProvider) {
        return new TabSearchFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabSearchFragment instance) {
        // get() runs on each injection, so whether fragments share a presenter depends on the
        // provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
