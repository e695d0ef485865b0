/*
 * Dagger member injector for HBaseRecyclerViewActivity: it holds a presenter Provider and, on each
 * injectMembers call, takes one presenter from it.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseRecyclerViewActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseRecyclerViewActivity<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseRecyclerViewActivity_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseRecyclerViewActivity<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseRecyclerViewActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseRecyclerViewActivity<P> instance ) {

        // Delegates to HBaseActivity_MembersInjector because mPresenter is declared on
        // HBaseActivity, which this activity type extends, so a single method writes the field.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
