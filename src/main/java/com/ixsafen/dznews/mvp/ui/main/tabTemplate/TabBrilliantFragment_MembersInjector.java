/*
 * Sets the presenter on a TabBrilliantFragment. Each injectMembers call takes one value from the
 * provider and passes it, with the fragment, to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBrilliantFragment_MembersInjector implements MembersInjector<TabBrilliantFragment> {
    private final Provider<TabNewsPresenter> mPresenterProvider;

    public TabBrilliantFragment_MembersInjector(Provider<TabNewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as calling the constructor; offered as a static factory.
     */
    public static MembersInjector<TabBrilliantFragment> create(Provider<TabNewsPresenter> mPresenterProvider) {
        return new TabBrilliantFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabBrilliantFragment instance) {
        // The provider is queried on every injection, not once at construction.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
