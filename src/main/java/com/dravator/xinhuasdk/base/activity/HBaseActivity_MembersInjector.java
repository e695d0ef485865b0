/*
 * Dagger member injector that sets the mPresenter field of an HBaseFragment: create wraps a
 * presenter Provider, and injectMembers takes one presenter from it and stores it through the
 * static injectMPresenter, which the subclass fragment injectors reuse.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseActivity<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseActivity_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseActivity<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseActivity<P> instance ) {

        // get() is called on every injection, so whether activities share one presenter depends on
        // the scope of the provider passed to create.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static so the injectors of activity subclasses can write the inherited field without
     * building an HBaseActivity_MembersInjector of their own.
     */
    public static < P extends IPresenter > void injectMPresenter( HBaseActivity<P> instance, P mPresenter ) {

        instance.mPresenter = mPresenter;
    }
}
