/*
 * Supplies a NavigatorBurstFragment with its presenter. Each injectMembers call takes an
 * UploadContentPresenter from the held provider and stores it through
 * HBaseFragment_MembersInjector.injectMPresenter. create does the same job as calling the
 * constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorBurstFragment_MembersInjector
        implements MembersInjector<NavigatorBurstFragment> {
    private final Provider<UploadContentPresenter> mPresenterProvider;

    public NavigatorBurstFragment_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorBurstFragment> create(Provider<UploadContentPresenter> mPresenterProvider) {
        return new NavigatorBurstFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorBurstFragment instance) {
        // get() is called on every injection; whether it returns a new or a shared presenter
        // depends on how the provider is bound.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
