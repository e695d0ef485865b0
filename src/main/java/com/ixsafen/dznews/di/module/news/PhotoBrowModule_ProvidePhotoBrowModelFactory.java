/*
 * Supplies PhotoBrowContract.Model by reading a PhotoBrowModel from modelProvider and passing it
 * to PhotoBrowModule.providePhotoBrowModel. Get repeats both steps on every call and holds only
 * the module and the provider. ProxyProvidePhotoBrowModel performs the module call on a model
 * handed in directly, and create builds the factory.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoBrowModule_ProvidePhotoBrowModelFactory implements Factory<PhotoBrowContract.Model> {
  private final PhotoBrowModule module;

  private final Provider<PhotoBrowModel> modelProvider;

  public PhotoBrowModule_ProvidePhotoBrowModelFactory(PhotoBrowModule module,
      Provider<PhotoBrowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoBrowContract.Model get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null, so callers never receive a null Model.
    return Preconditions.checkNotNull(module.providePhotoBrowModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhotoBrowModule_ProvidePhotoBrowModelFactory create(PhotoBrowModule module,
      Provider<PhotoBrowModel> modelProvider) {
    return new PhotoBrowModule_ProvidePhotoBrowModelFactory(module, modelProvider);
  }

  public static PhotoBrowContract.Model proxyProvidePhotoBrowModel(PhotoBrowModule instance,
      PhotoBrowModel model) {
    return Preconditions.checkNotNull(instance.providePhotoBrowModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
