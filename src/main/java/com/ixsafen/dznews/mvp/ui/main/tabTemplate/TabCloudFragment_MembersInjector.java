/*
 * Sets the presenter on a TabCloudFragment. Each injectMembers call takes one value from the
 * provider and passes it, with the fragment, to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabCloudFragment_MembersInjector implements MembersInjector<TabCloudFragment> {
    private final Provider<TabCloudPresenter> mPresenterProvider;

    public TabCloudFragment_MembersInjector(Provider<TabCloudPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as calling the constructor; offered as a static factory.
     */
    public static MembersInjector<TabCloudFragment> create(Provider<TabCloudPresenter> mPresenterProvider) {
        return new TabCloudFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabCloudFragment instance) {
        // The provider is queried on every injection.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }


}
