/*
 * Feeds MediaModule's model binding into the Factory interface: get resolves a MediaModel through
 * modelProvider, hands it to provideMediaModel and throws NullPointerException if the result is
 * null. create and the static proxy cover callers holding a provider or an already built model.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaModelFactory implements Factory<MediaContract.Model> {
  private final MediaModule module;

  /**
   * Resolved on each get, so instance sharing follows this provider's own scoping.
   */
  private final Provider<MediaModel> modelProvider;

  public MediaModule_ProvideMediaModelFactory(MediaModule module, Provider<MediaModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaContract.Model get() {
    return Preconditions.checkNotNull(module.provideMediaModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaModule_ProvideMediaModelFactory create(MediaModule module, Provider<MediaModel> modelProvider) {
    return new MediaModule_ProvideMediaModelFactory(module, modelProvider);
  }

  public static MediaContract.Model proxyProvideMediaModel(MediaModule instance, MediaModel model) {
    return Preconditions.checkNotNull(instance.provideMediaModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
