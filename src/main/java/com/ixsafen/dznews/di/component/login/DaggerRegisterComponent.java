/*
 * Supplies RegisterActivity with its presenter. The builder takes an AppComponent and a
 * RegisterModule, the constructor connects the providers once, and inject fetches a
 * RegisterPresenter from the chain. Repository manager, Gson, Application, RxErrorHandler and
 * AppManager come from the AppComponent on each request without caching. The RegisterModel, the
 * module's Model and View bindings and the presenter are each behind DoubleCheck, so one component
 * builds each at most once. They are created on the first inject, not in the constructor.
 */
package com.ixsafen.dznews.di.component.login;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.login.RegisterModule;
import com.ixsafen.dznews.di.module.login.RegisterModule_ProvideRegisterModelFactory;
import com.ixsafen.dznews.di.module.login.RegisterModule_ProvideRegisterViewFactory;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.data.login.RegisterModel;
import com.ixsafen.dznews.mvp.model.data.login.RegisterModel_Factory;
import com.ixsafen.dznews.mvp.presenter.login.RegisterPresenter;
import com.ixsafen.dznews.mvp.presenter.login.RegisterPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.login.RegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * These adapters delegate straight to the AppComponent on each get() and cache nothing.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * DoubleCheck keeps the RegisterModel: it is built on first use from the repository manager,
     * Gson and Application providers and then reused.
     */
    private Provider<RegisterModel> registerModelProvider;

    /**
     * The module's Model binding, derived from the cached RegisterModel and itself cached, so the
     * module method is called at most once here.
     */
    private Provider<RegisterContract.Model> provideRegisterModelProvider;

    private Provider<RegisterContract.View> provideRegisterViewProvider;

    /**
     * Cached, so every RegisterActivity injected by this component instance receives the same
     * presenter.
     */
    private Provider<RegisterPresenter> registerPresenterProvider;

    /**
     * Only Builder.build() calls this, after confirming both inputs are present.
     */
    private DaggerRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory keeps the provider references handed to it at this point, so a provider has to
     * be assigned before any factory that takes it. Otherwise that factory would hold null. That
     * gives the order: AppComponent providers, then registerModelProvider, then
     * provideRegisterModelProvider, then registerPresenterProvider. The view, error handler and
     * app manager providers are placed anywhere before the presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.registerModelProvider =
                DoubleCheck.provider(
                        RegisterModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideRegisterModelProvider =
                DoubleCheck.provider(
                        RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule, registerModelProvider));
        this.provideRegisterViewProvider =
                DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.registerPresenterProvider =
                DoubleCheck.provider(
                        RegisterPresenter_Factory.create(
                                provideRegisterModelProvider,
                                provideRegisterViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * The first call builds the model from its services and the view from the module, then the
     * presenter with the error handler, Application and app manager. Later calls reuse all of
     * these.
     */
    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    /**
     * Passes the cached presenter to HBaseActivity_MembersInjector.injectMPresenter for this
     * activity and returns the activity itself.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
        return instance;
    }

    /**
     * Exposes AppComponent.appManager() as a Provider. A null answer raises a NullPointerException
     * with the message below.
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
     * Same adapter, for the RxErrorHandler.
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
     * Same adapter for Application, which the model and presenter factories both use.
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

    /**
     * Same adapter, for Gson.
     */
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

    /**
     * Same adapter, for the IRepositoryManager.
     */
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
     * Setters reject null immediately with a NullPointerException and return the builder. A later
     * call replaces an earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private RegisterModule registerModule;

        private Builder() {
        }

        /**
         * A missing module is reported before a missing AppComponent. Because the builder keeps
         * its fields, repeated build() calls each create a separate component with separate cached
         * model and presenter.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
