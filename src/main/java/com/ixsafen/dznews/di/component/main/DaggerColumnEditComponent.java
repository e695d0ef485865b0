/*
 * Builds the object graph that gives a ColumnEditActivity its presenter. The Builder takes an
 * AppComponent and a ColumnEditModule, and build() rejects a missing one. initialize links
 * providers in the order their dependencies need. Adapters read the repository manager, Gson,
 * Application, RxErrorHandler and AppManager from the AppComponent. The concrete model feeds the
 * module's contract Model, and the module also supplies the View. The presenter is made from those
 * plus the error handler, Application and AppManager. Providers wrapped in DoubleCheck create
 * their object on the first get() and return it afterwards, so one component injects one
 * presenter.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.ColumnEditModule;
import com.ixsafen.dznews.di.module.main.ColumnEditModule_ProvideColumnEditModelFactory;
import com.ixsafen.dznews.di.module.main.ColumnEditModule_ProvideColumnEditViewFactory;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerColumnEditComponent implements ColumnEditComponent {
    /**
     * These adapters do no caching, so every get() calls into the AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached concrete model. Only provideColumnEditModelProvider reads it, turning it into the
     * contract type.
     */
    private Provider<ColumnEditModel> columnEditModelProvider;

    private Provider<ColumnEditContract.Model> provideColumnEditModelProvider;

    /**
     * Cached view taken from the module. The presenter factory receives it beside the contract
     * model.
     */
    private Provider<ColumnEditContract.View> provideColumnEditViewProvider;

    /**
     * Cached presenter, read by injectColumnEditActivity.
     */
    private Provider<ColumnEditPresenter> columnEditPresenterProvider;

    /**
     * Reachable only through Builder.build(), after both inputs have been checked.
     */
    private DaggerColumnEditComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters come first because the model and presenter factories below take them.
        // Creating an adapter only stores the AppComponent reference.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck memoises the factory's result, so the first get() builds the model and every
        // later get() returns that same object.
        this.columnEditModelProvider =
                DoubleCheck.provider(
                        ColumnEditModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideColumnEditModelProvider =
                DoubleCheck.provider(
                        ColumnEditModule_ProvideColumnEditModelFactory.create(builder.columnEditModule, columnEditModelProvider));
        // Needs only the module, so it does not depend on any AppComponent adapter.
        this.provideColumnEditViewProvider =
                DoubleCheck.provider(ColumnEditModule_ProvideColumnEditViewFactory.create(builder.columnEditModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Assigned last because it uses the providers set above. Moving it earlier would pass
        // still-null fields into the factory.
        this.columnEditPresenterProvider =
                DoubleCheck.provider(
                        ColumnEditPresenter_Factory.create(
                                provideColumnEditModelProvider,
                                provideColumnEditViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(ColumnEditActivity columnEditActivity) {
        injectColumnEditActivity(columnEditActivity);
    }

    private ColumnEditActivity injectColumnEditActivity(ColumnEditActivity instance) {
        // Calling get() here builds the presenter on first use. A second injection from the same
        // component reuses that instance.
        HBaseActivity_MembersInjector.injectMPresenter(instance, columnEditPresenterProvider.get());
        return instance;
    }

    /**
     * Fetches AppManager from the AppComponent each time. A null result raises a
     * NullPointerException with the stated message, so the fault shows during injection.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null check as above, for the RxErrorHandler passed to the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The model and presenter factories both use this one adapter.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two inputs until build(). Setters chain, and a repeated call replaces the earlier
     * value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ColumnEditModule columnEditModule;

        private Builder() {
        }

        public ColumnEditComponent build() {
            // The module is tested first, so when both inputs are absent the message reports the
            // module.
            if (columnEditModule == null) {
                throw new IllegalStateException(ColumnEditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerColumnEditComponent(this);
        }

        public Builder columnEditModule(ColumnEditModule columnEditModule) {
            // A null argument fails here with NullPointerException, so build()'s null checks catch
            // only setters that were never called.
            this.columnEditModule = Preconditions.checkNotNull(columnEditModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
