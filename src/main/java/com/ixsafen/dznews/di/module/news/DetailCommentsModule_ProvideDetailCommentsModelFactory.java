/*
 * Supplies the comments screen's Model contract to a Dagger graph by passing whatever
 * modelProvider yields through DetailCommentsModule.provideDetailCommentsModel. The factory stores
 * only the module and the provider, so each get call asks the provider again and runs the module
 * method again. Create is a static shortcut for the constructor, and the proxy method runs the
 * same module call on a model the caller already holds.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailCommentsModule_ProvideDetailCommentsModelFactory implements Factory<DetailCommentsContract.Model> {
  private final DetailCommentsModule module;

  private final Provider<DetailCommentsModel> modelProvider;

  public DetailCommentsModule_ProvideDetailCommentsModelFactory(DetailCommentsModule module,
      Provider<DetailCommentsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailCommentsContract.Model get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDetailCommentsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailCommentsModule_ProvideDetailCommentsModelFactory create(
      DetailCommentsModule module, Provider<DetailCommentsModel> modelProvider) {
    return new DetailCommentsModule_ProvideDetailCommentsModelFactory(module, modelProvider);
  }

  public static DetailCommentsContract.Model proxyProvideDetailCommentsModel(
      DetailCommentsModule instance, DetailCommentsModel model) {
    return Preconditions.checkNotNull(instance.provideDetailCommentsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
