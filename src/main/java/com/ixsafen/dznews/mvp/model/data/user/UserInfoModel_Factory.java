/*
 * Builds UserInfoModel objects for Dagger: create, or the constructor, stores three providers, and
 * each get call asks the repository manager, Gson and Application providers for a value and passes
 * them in that order to the UserInfoModel constructor.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public UserInfoModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserInfoModel get() {
        // Nothing is cached, so every call makes a new model and queries all three providers
        // again.
        return
                new UserInfoModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Same argument order as the constructor; it only keeps the providers and calls none of them.
     */
    public static UserInfoModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return
                new UserInfoModel_Factory(
                        repositoryManagerProvider, gsonProvider, applicationProvider);
    }

}
