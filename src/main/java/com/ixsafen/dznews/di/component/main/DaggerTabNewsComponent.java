/*
 * Wires the presenter for two screens, TabNewsFragment and TabBrilliantFragment, from one
 * TabNewsModule and an AppComponent. The Builder checks that both inputs are set, then initialize
 * creates adapters over the AppComponent and DoubleCheck-wrapped providers for the model, the
 * module's Model and View bindings, and the presenter. Both inject overloads draw from the same
 * presenter provider. As a result, every fragment of either type injected by one component
 * instance receives the same presenter, built on the first injection.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.di.module.main.TabNewsModule_ProvideTabNewsModelFactory;
import com.ixsafen.dznews.di.module.main.TabNewsModule_ProvideTabNewsViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerTabNewsComponent implements TabNewsComponent {
    /**
     * The adapter fields forward every get() to the AppComponent and hold no result of their own.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized through DoubleCheck. The first get() constructs the model, and later ones return
     * it.
     */
    private Provider<TabNewsModel> tabNewsModelProvider;

    private Provider<TabNewsContract.Model> provideTabNewsModelProvider;

    private Provider<TabNewsContract.View> provideTabNewsViewProvider;

    /**
     * A single cached presenter provider serves both fragment types, so there is no separate
     * presenter per screen.
     */
    private Provider<TabNewsPresenter> tabNewsPresenterProvider;

    private DaggerTabNewsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before the factories that take them, since each factory stores the
     * provider objects handed to create. An unassigned field at that point would be passed as
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository manager, Gson and Application adapters are resolved only when the model
        // is first built, not here.
        this.tabNewsModelProvider =
                DoubleCheck.provider(
                        TabNewsModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideTabNewsModelProvider =
                DoubleCheck.provider(
                        TabNewsModule_ProvideTabNewsModelFactory.create(builder.tabNewsModule, tabNewsModelProvider));
        // The View binding takes the module and nothing else, and is memoized like the Model
        // binding.
        this.provideTabNewsViewProvider =
                DoubleCheck.provider(TabNewsModule_ProvideTabNewsViewFactory.create(builder.tabNewsModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Example: injecting a TabNewsFragment and then a TabBrilliantFragment from the same
        // component runs this chain once. The second injection gets the stored presenter.
        this.tabNewsPresenterProvider =
                DoubleCheck.provider(
                        TabNewsPresenter_Factory.create(
                                provideTabNewsModelProvider,
                                provideTabNewsViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Delegates to a private helper that returns the instance. This override discards it and
     * returns nothing.
     */
    @Override
    public void inject(TabBrilliantFragment tabBrilliantFragment) {
        injectTabBrilliantFragment(tabBrilliantFragment);
    }

    @Override
    public void inject(TabNewsFragment tabNewsFragment) {
        injectTabNewsFragment(tabNewsFragment);
    }

    private TabBrilliantFragment injectTabBrilliantFragment(TabBrilliantFragment instance) {
        // TabBrilliantFragment gets a presenter of type TabNewsPresenter, the same provider
        // TabNewsFragment uses.
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabNewsPresenterProvider.get());
        return instance;
    }

    private TabNewsFragment injectTabNewsFragment(TabNewsFragment instance) {
        // Hands the presenter over through the base fragment's members injector. On the first call
        // from this component, this get() is what creates the model, view and presenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabNewsPresenterProvider.get());
        return instance;
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If the AppComponent returns null, NullPointerException is thrown with this message
            // at the moment the presenter is first built.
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

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Called once for the model and once for the presenter when the chain is first built.
            // Each call reaches appComponent.application() again.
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
     * Both setters are required. Their order does not matter, and repeated calls keep the last
     * value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private TabNewsModule tabNewsModule;

        private Builder() {
        }

        /**
         * When both inputs are missing, the module check comes first, so the error names
         * TabNewsModule.
         */
        public TabNewsComponent build() {
            if (tabNewsModule == null) {
                throw new IllegalStateException(TabNewsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTabNewsComponent(this);
        }

        public Builder tabNewsModule(TabNewsModule tabNewsModule) {
            // A null module is refused here with NullPointerException rather than stored.
            this.tabNewsModule = Preconditions.checkNotNull(tabNewsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
