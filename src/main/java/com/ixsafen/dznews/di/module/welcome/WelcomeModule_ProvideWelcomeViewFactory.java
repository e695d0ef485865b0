/*
 * Dagger factory that returns the view held by WelcomeModule, through get() for the generated
 * component or through the static proxy for a caller that already has a module. Either path throws
 * if the module holds a null view.
 */
package com.ixsafen.dznews.di.module.welcome;

import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideWelcomeViewFactory
        implements Factory<WelcomeContract.View> {
    private final WelcomeModule module;

    public WelcomeModule_ProvideWelcomeViewFactory(WelcomeModule module) {
        this.module = module;
    }

    @Override
    public WelcomeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideWelcomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WelcomeModule_ProvideWelcomeViewFactory create(WelcomeModule module) {
        return new WelcomeModule_ProvideWelcomeViewFactory(module);
    }

    /**
     * Unlike get(), this works on whatever module instance is passed in, not the one captured at
     * creation.
     */
    public static WelcomeContract.View proxyProvideWelcomeView(WelcomeModule instance) {
        return Preconditions.checkNotNull(
                instance.provideWelcomeView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
