/*
 * Supplies a NavigatorEditorFragment with its presenter. Each injectMembers call takes an
 * UploadContentPresenter from the held provider and stores it through
 * HBaseFragment_MembersInjector.injectMPresenter. The static create method does the same job as
 * calling the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorEditorFragment_MembersInjector
        implements MembersInjector<NavigatorEditorFragment> {
    private final Provider<UploadContentPresenter> mPresenterProvider;

    public NavigatorEditorFragment_MembersInjector(
            Provider<UploadContentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NavigatorEditorFragment> create(
            Provider<UploadContentPresenter> mPresenterProvider) {
        return new NavigatorEditorFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NavigatorEditorFragment instance) {
        // get() is called on every injection; whether it returns a new or a shared presenter
        // depends on how the provider is bound.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
