/*
 * Injects a BaseListFragment by taking a presenter from the stored provider on each injectMembers
 * call and handing it to the parent fragment's presenter injector.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<P extends IPresenter>
        implements MembersInjector<BaseListFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseListFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseListFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseListFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseListFragment<P> instance) {
        // The provider is asked once for each fragment injected.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
