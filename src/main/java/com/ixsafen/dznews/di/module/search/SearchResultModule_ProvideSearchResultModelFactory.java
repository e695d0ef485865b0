/*
 * Wraps SearchResultModule's model binding as a Dagger Factory: get() pulls a SearchResultModel
 * from modelProvider, routes it through provideSearchResultModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultModule_ProvideSearchResultModelFactory implements Factory<SearchResultContract.Model> {
  private final SearchResultModule module;

  private final Provider<SearchResultModel> modelProvider;

  public SearchResultModule_ProvideSearchResultModelFactory(SearchResultModule module, Provider<SearchResultModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Holds no cached model; each call asks modelProvider afresh, so whether callers share one
   * instance depends on that provider. A null from the module raises a NullPointerException
   * carrying the message below.
   */
  @Override
  public SearchResultContract.Model get() {
    return Preconditions.checkNotNull(module.provideSearchResultModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultModule_ProvideSearchResultModelFactory create(SearchResultModule module, Provider<SearchResultModel> modelProvider) {
    return new SearchResultModule_ProvideSearchResultModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller that already owns a SearchResultModel get the contract Model through the same
   * null check as get(), without a Provider.
   */
  public static SearchResultContract.Model proxyProvideSearchResultModel(SearchResultModule instance, SearchResultModel model) {
    return Preconditions.checkNotNull(instance.provideSearchResultModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
