/*
 * Wires TabCloudFragment to a TabCloudPresenter. A Builder takes a TabCloudModule and an
 * AppComponent; build() verifies both, and the private constructor runs initialize, which creates
 * every provider in dependency order without constructing any object yet. AppComponent services
 * reach the graph through adapter providers, and the model, view and presenter providers are
 * wrapped in DoubleCheck so each value is created once per component. Calling inject is what first
 * triggers construction, from the presenter down to the repository manager, Gson and Application
 * getters.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.TabCloudModule;
import com.ixsafen.dznews.di.module.main.TabCloudModule_ProvideTabCloudModelFactory;
import com.ixsafen.dznews.di.module.main.TabCloudModule_ProvideTabCloudViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerTabCloudComponent implements TabCloudComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized by DoubleCheck; the TabCloudModel is built from the repository manager, Gson and
     * Application adapters on the first get() only.
     */
    private Provider<TabCloudModel> tabCloudModelProvider;

    private Provider<TabCloudContract.Model> provideTabCloudModelProvider;

    private Provider<TabCloudContract.View> provideTabCloudViewProvider;

    /**
     * Only provider read by inject; every other provider in this component is reached through it.
     */
    private Provider<TabCloudPresenter> tabCloudPresenterProvider;

    private DaggerTabCloudComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These three adapters must exist before the model factory below is created, since it
        // receives them as arguments; reordering would pass null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.tabCloudModelProvider =
                DoubleCheck.provider(
                        TabCloudModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's provide method receives the memoized model provider; the contract-typed
        // result is memoized separately.
        this.provideTabCloudModelProvider =
                DoubleCheck.provider(
                        TabCloudModule_ProvideTabCloudModelFactory.create(builder.tabCloudModule, tabCloudModelProvider));
        this.provideTabCloudViewProvider =
                DoubleCheck.provider(TabCloudModule_ProvideTabCloudViewFactory.create(builder.tabCloudModule));
        // Error handler and app manager adapters are used only by the presenter factory, so they
        // are set just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.tabCloudPresenterProvider =
                DoubleCheck.provider(
                        TabCloudPresenter_Factory.create(
                                provideTabCloudModelProvider,
                                provideTabCloudViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabCloudFragment tabCloudFragment) {
        injectTabCloudFragment(tabCloudFragment);
    }

    /**
     * On the first call this builds the presenter and everything it needs; later calls on this
     * component reuse the same presenter, so fragments injected by one component share it.
     */
    private TabCloudFragment injectTabCloudFragment(TabCloudFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabCloudPresenterProvider.get());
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
     * The same adapter instance supplies Application to both the model and the presenter
     * factories.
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
     * Gson comes only from AppComponent.gson(); a null return fails here with NullPointerException
     * and the message below.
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
     * Holds the two required inputs until build(); both setters return the builder so calls can be
     * chained.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private TabCloudModule tabCloudModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing input, the module being
         * checked before the AppComponent.
         */
        public TabCloudComponent build() {
            if (tabCloudModule == null) {
                throw new IllegalStateException(TabCloudModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTabCloudComponent(this);
        }

        public Builder tabCloudModule(TabCloudModule tabCloudModule) {
            this.tabCloudModule = Preconditions.checkNotNull(tabCloudModule);
            return this;
        }

        /**
         * Rejects null at once with NullPointerException; a later call overwrites an earlier
         * value, and build() can be called repeatedly, each time producing an independent
         * component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
