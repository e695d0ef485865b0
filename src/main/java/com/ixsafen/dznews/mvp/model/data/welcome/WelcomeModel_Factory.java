/*
 * Builds WelcomeModel objects for Dagger: create or the constructor keeps three providers, and
 * every get call draws a repository manager, a Gson and an Application from them and hands them,
 * in that order, to the three-argument WelcomeModel constructor, never the one-argument one.
 */
package com.ixsafen.dznews.mvp.model.data.welcome;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see WelcomeModel
 */
public final class WelcomeModel_Factory implements Factory<WelcomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public WelcomeModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WelcomeModel get() {
        // No caching, so each call creates a new WelcomeModel and queries every provider again.
        return
                new WelcomeModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Matches the constructor's argument order and calls none of the providers.
     */
    public static WelcomeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return
                new WelcomeModel_Factory(
                        repositoryManagerProvider, gsonProvider, applicationProvider);
    }

}
