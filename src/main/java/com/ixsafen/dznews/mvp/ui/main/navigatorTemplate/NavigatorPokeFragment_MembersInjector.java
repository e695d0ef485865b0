/*
 * Injects a NavigatorPokeFragment with an UploadContentPresenter taken from the held Provider,
 * setting it through HBaseFragment_MembersInjector.injectMPresenter. create is a static factory
 * around the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorPokeFragment_MembersInjector implements MembersInjector<NavigatorPokeFragment> {
    private final Provider<UploadContentPresenter> mPresenterProvider;

    public NavigatorPokeFragment_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorPokeFragment> create(Provider<UploadContentPresenter> mPresenterProvider) {
        return new NavigatorPokeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorPokeFragment instance) {
        // The Provider is asked on every injectMembers call, not once at construction.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
