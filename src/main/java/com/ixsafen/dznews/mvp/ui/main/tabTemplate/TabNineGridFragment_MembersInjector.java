/*
 * Dagger members injector for TabNineGridFragment. It keeps a NineGridPresenter provider and, on
 * each injectMembers call, takes a presenter from it and stores it in the fragment through
 * HBaseFragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNineGridFragment_MembersInjector implements MembersInjector<TabNineGridFragment> {
    private final Provider<NineGridPresenter> mPresenterProvider;

    public TabNineGridFragment_MembersInjector(Provider<NineGridPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabNineGridFragment> create(Provider<NineGridPresenter> mPresenterProvider) {
        return new TabNineGridFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabNineGridFragment instance) {
        // The provider is asked again on every call, so each injection obtains whatever presenter
        // the provider returns at that time.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
