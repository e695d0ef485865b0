/*
 * Dagger factory for AppManager: create stores the Application provider, and each get() reads that
 * provider again and builds a new AppManager from it.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
    private final Provider<Application> applicationProvider;

    public AppManager_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppManager get() {
        // Nothing is cached here, so two calls give two separate AppManager instances.
        return new AppManager(applicationProvider.get());
    }

    public static AppManager_Factory create(Provider<Application> applicationProvider) {
        return new AppManager_Factory(applicationProvider);
    }
}
