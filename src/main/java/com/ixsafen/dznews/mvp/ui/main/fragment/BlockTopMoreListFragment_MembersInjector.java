/*
 * Supplies the fragment's presenter. Each injectMembers call asks the provider for a presenter and
 * hands it to the base fragment's presenter injection. create is a static factory that builds the
 * same injector from a provider.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockTopMoreListFragment_MembersInjector implements MembersInjector<BlockTopMoreListFragment> {
  private final Provider<BlockTopMoreListPresenter> mPresenterProvider;

  public BlockTopMoreListFragment_MembersInjector(
      Provider<BlockTopMoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlockTopMoreListFragment> create(
      Provider<BlockTopMoreListPresenter> mPresenterProvider) {
    return new BlockTopMoreListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlockTopMoreListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
