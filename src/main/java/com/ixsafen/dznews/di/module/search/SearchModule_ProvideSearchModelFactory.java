/*
 * Adapts SearchModule's model binding to Dagger's Factory interface: get() takes a SearchModel
 * from modelProvider, passes it through provideSearchModel and refuses a null result.
 */
package com.ixsafen.dznews.di.module.search;

import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchModelFactory implements Factory<SearchContract.Model> {
  private final SearchModule module;

  private final Provider<SearchModel> modelProvider;

  public SearchModule_ProvideSearchModelFactory(SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Caches nothing; each call asks modelProvider again, and a null from the module ends in a
   * NullPointerException with the message below.
   */
  @Override
  public SearchContract.Model get() {
    return Preconditions.checkNotNull(module.provideSearchModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideSearchModelFactory create(SearchModule module, Provider<SearchModel> modelProvider) {
    return new SearchModule_ProvideSearchModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), for a caller that already holds a SearchModel.
   */
  public static SearchContract.Model proxyProvideSearchModel(SearchModule instance, SearchModel model) {
    return Preconditions.checkNotNull(instance.provideSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
