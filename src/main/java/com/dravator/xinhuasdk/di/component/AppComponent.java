/*
 * Declares the app-wide object graph as a Dagger component built from three modules;
 * DaggerAppComponent implements it, and each accessor below returns the one instance that
 * component keeps.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects, handed to every screen's component as its dependency.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {

    Application application();

    AppManager appManager();

    // Gives the interface type; the object behind it comes from AppModule, which wraps a
    // RepositoryManager built over Retrofit.
    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    Gson gson();
}
