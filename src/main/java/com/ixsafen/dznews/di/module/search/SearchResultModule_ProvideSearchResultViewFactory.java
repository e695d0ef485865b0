/*
 * Makes the view stored in a SearchResultModule available through Dagger's Factory interface and
 * throws a NullPointerException when the module holds a null view.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultModule_ProvideSearchResultViewFactory implements Factory<SearchResultContract.View> {
  private final SearchResultModule module;

  public SearchResultModule_ProvideSearchResultViewFactory(SearchResultModule module) {
    this.module = module;
  }

  /**
   * Every call returns the same object, because provideSearchResultView only hands back the field
   * set at construction.
   */
  @Override
  public SearchResultContract.View get() {
    return Preconditions.checkNotNull(module.provideSearchResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultModule_ProvideSearchResultViewFactory create(SearchResultModule module) {
    return new SearchResultModule_ProvideSearchResultViewFactory(module);
  }

  public static SearchResultContract.View proxyProvideSearchResultView(SearchResultModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
