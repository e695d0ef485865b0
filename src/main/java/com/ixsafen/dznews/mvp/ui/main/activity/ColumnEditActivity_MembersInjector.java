/*
 * Sets the Dagger-provided presenter on a ColumnEditActivity by handing the base activity's
 * injector a presenter taken from the stored Provider.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColumnEditActivity_MembersInjector implements MembersInjector<ColumnEditActivity> {
    private final Provider<ColumnEditPresenter> mPresenterProvider;

    public ColumnEditActivity_MembersInjector(Provider<ColumnEditPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ColumnEditActivity> create(
            Provider<ColumnEditPresenter> mPresenterProvider) {
        return new ColumnEditActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ColumnEditActivity instance) {
        // Each injection calls the provider, so whether the presenter is shared depends on how the
        // component scopes it.
        HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
