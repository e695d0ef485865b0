/*
 * Supplies TabServiceFragment with its ServicePresenter. The Builder gathers a ServiceModule and
 * an AppComponent, build() refuses to proceed unless both are set, and initialize creates the
 * provider graph once per component. Services owned by the AppComponent reach the graph through
 * adapter providers that forward each get() to it. The ServiceModel, the contract model and view,
 * and the presenter are DoubleCheck-memoized. inject obtains the presenter, which lazily builds
 * everything beneath it on first use, and hands it to the fragment through the fragment base
 * class's members injector.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.ServiceModule;
import com.ixsafen.dznews.di.module.main.ServiceModule_ProvideServiceModelFactory;
import com.ixsafen.dznews.di.module.main.ServiceModule_ProvideServiceViewFactory;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerServiceComponent implements ServiceComponent {
    /**
     * Five adapter fields follow; each forwards get() to the AppComponent every time, so their
     * values are not cached here.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<ServiceModel> serviceModelProvider;

    /**
     * Built by the module from the memoized ServiceModel; wrapping it in DoubleCheck keeps the
     * module's result fixed after the first request.
     */
    private Provider<ServiceContract.Model> provideServiceModelProvider;

    private Provider<ServiceContract.View> provideServiceViewProvider;

    private Provider<ServicePresenter> servicePresenterProvider;

    private DaggerServiceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assignment order follows dependencies: factories receive the provider objects as
        // arguments at creation, so each field they take must already be set, or the factory would
        // hold null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.serviceModelProvider =
                DoubleCheck.provider(
                        ServiceModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideServiceModelProvider =
                DoubleCheck.provider(
                        ServiceModule_ProvideServiceModelFactory.create(builder.serviceModule, serviceModelProvider));
        // The view provider takes only the module, so it needs no AppComponent service.
        this.provideServiceViewProvider =
                DoubleCheck.provider(ServiceModule_ProvideServiceViewFactory.create(builder.serviceModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Argument order must match ServicePresenter_Factory.create; the model and view providers
        // here are the memoized ones, so the presenter shares them.
        this.servicePresenterProvider =
                DoubleCheck.provider(
                        ServicePresenter_Factory.create(
                                provideServiceModelProvider,
                                provideServiceViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabServiceFragment tabServiceFragment) {
        injectTabServiceFragment(tabServiceFragment);
    }

    /**
     * servicePresenterProvider.get() returns one presenter per component, so injecting a second
     * fragment with the same component gives both the same presenter. The return value is unused
     * by inject.
     */
    private TabServiceFragment injectTabServiceFragment(TabServiceFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, servicePresenterProvider.get());
        return instance;
    }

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
     * Like the other adapters, this calls the AppComponent on each get(); a null from
     * rxErrorHandler() becomes a NullPointerException carrying the message below.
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

    public static final class Builder {
        private AppComponent appComponent;

        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * Checks run module first, then AppComponent; a builder missing both fails on the module.
         * No component state exists until these checks pass.
         */
        public ServiceComponent build() {
            if (serviceModule == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerServiceComponent(this);
        }

        /**
         * Rejects null immediately, so a missing module is reported here as NullPointerException
         * rather than later by build(). The builder can be reused: each build() creates a separate
         * graph.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
