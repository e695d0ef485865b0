/*
 * Dagger factory that produces WelcomeContract.Model by taking a WelcomeModel from its provider
 * and passing it through WelcomeModule.provideWelcomeModel. Both get() and the static proxy throw
 * if the module returns null, with the standard @Provides message. The constructor and create()
 * only store the module and provider.
 */
package com.ixsafen.dznews.di.module.welcome;

import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.data.welcome.WelcomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideWelcomeModelFactory
        implements Factory<WelcomeContract.Model> {
    private final WelcomeModule module;

    private final Provider<WelcomeModel> modelProvider;

    public WelcomeModule_ProvideWelcomeModelFactory(
            WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelcomeContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideWelcomeModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WelcomeModule_ProvideWelcomeModelFactory create(
            WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        return new WelcomeModule_ProvideWelcomeModelFactory(module, modelProvider);
    }

    public static WelcomeContract.Model proxyProvideWelcomeModel(
            WelcomeModule instance, WelcomeModel model) {
        return Preconditions.checkNotNull(
                instance.provideWelcomeModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
