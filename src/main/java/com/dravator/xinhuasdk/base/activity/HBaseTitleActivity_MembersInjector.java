/*
 * Dagger member injector for HBaseTitleActivity that, on each injectMembers call, takes one
 * presenter from its Provider.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseTitleActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseTitleActivity<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseTitleActivity_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseTitleActivity<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseTitleActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseTitleActivity<P> instance ) {

        // The presenter field lives on HBaseActivity, so the write goes through
        // HBaseActivity_MembersInjector.injectMPresenter like the other activity injectors.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
