/*
 * Dagger members injector for ProgramCommentFragment: it holds a DetailCommentsPresenter provider
 * and, on each injectMembers call, takes provider.get() and assigns it through
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramCommentFragment_MembersInjector implements MembersInjector<ProgramCommentFragment> {
    private final Provider<DetailCommentsPresenter> mPresenterProvider;

    public ProgramCommentFragment_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProgramCommentFragment> create(Provider<DetailCommentsPresenter> mPresenterProvider) {
        return new ProgramCommentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProgramCommentFragment instance) {
        // Whether each call yields a new presenter depends on the provider's scope.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
