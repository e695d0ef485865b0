/*
 * Dagger member injector for HBaseTitleFragment that, on each injectMembers call, takes one
 * presenter from its Provider.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseTitleFragment_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseTitleFragment<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseTitleFragment_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseTitleFragment<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseTitleFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseTitleFragment<P> instance ) {

        // The presenter field lives on HBaseFragment, so the write goes through
        // HBaseFragment_MembersInjector.injectMPresenter like the other fragment injectors.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
