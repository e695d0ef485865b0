/*
 * Dagger member injector for HBaseRecyclerViewFragment: it holds a presenter Provider and, on each
 * injectMembers call, takes one presenter from it.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBaseRecyclerViewFragment_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseRecyclerViewFragment<P>> {

    private final Provider<P> mPresenterProvider;

    public HBaseRecyclerViewFragment_MembersInjector( Provider<P> mPresenterProvider ) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static < P extends IPresenter > MembersInjector<HBaseRecyclerViewFragment<P>> create( Provider<P> mPresenterProvider ) {

        return new HBaseRecyclerViewFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers( HBaseRecyclerViewFragment<P> instance ) {

        // Delegates to HBaseFragment_MembersInjector because mPresenter is declared on
        // HBaseFragment, which this fragment type extends, so a single method writes the field.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
