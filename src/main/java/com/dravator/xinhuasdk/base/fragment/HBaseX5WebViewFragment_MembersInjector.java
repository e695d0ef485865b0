/*
 * Dagger member injector for HBaseX5WebViewFragment that, on each injectMembers call, takes one
 * presenter from its Provider.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseX5WebViewFragment_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseX5WebViewFragment<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseX5WebViewFragment_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseX5WebViewFragment<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseX5WebViewFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseX5WebViewFragment<P> instance ) {

        // The presenter field lives on HBaseFragment, so the write goes through
        // HBaseFragment_MembersInjector.injectMPresenter like the other fragment injectors.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
