/*
 * Assembles the presenter for a TabMixHomeFragment from a TabMixHomeModule and an AppComponent
 * supplied through the Builder. The constructor's initialize call lays out a chain of providers:
 * adapters read services from the AppComponent, a memoized model uses three of them, the module
 * turns that model and itself into contract-typed Model and View bindings, and a memoized
 * presenter combines those with the remaining services. Nothing in the chain is built until inject
 * first asks for the presenter. After that, the same objects are reused for the life of this
 * component.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule_ProvideTabMixHomeModelFactory;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule_ProvideTabMixHomeViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMixHomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerTabMixHomeComponent implements TabMixHomeComponent {
    /**
     * Plain adapters with no caching. Each get() asks the AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The model is memoized by DoubleCheck. The module's Model binding below wraps this provider,
     * so both resolve to the model built on first use.
     */
    private Provider<TabMixHomeModel> tabMixHomeModelProvider;

    private Provider<TabMixHomeContract.Model> provideTabMixHomeModelProvider;

    /**
     * The View comes from the module alone and is also cached, so the presenter and any later
     * lookup see one view object.
     */
    private Provider<TabMixHomeContract.View> provideTabMixHomeViewProvider;

    private Provider<TabMixHomePresenter> tabMixHomePresenterProvider;

    /**
     * Reached only from Builder.build(), after both inputs were checked for null.
     */
    private DaggerTabMixHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // The Application adapter feeds both the model factory and the presenter factory. Each
        // get() on it calls appComponent.application() again.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.tabMixHomeModelProvider =
                DoubleCheck.provider(
                        TabMixHomeModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module factory receives builder.tabMixHomeModule directly, which build() has already
        // ensured is non-null.
        this.provideTabMixHomeModelProvider =
                DoubleCheck.provider(
                        TabMixHomeModule_ProvideTabMixHomeModelFactory.create(builder.tabMixHomeModule, tabMixHomeModelProvider));
        this.provideTabMixHomeViewProvider =
                DoubleCheck.provider(TabMixHomeModule_ProvideTabMixHomeViewFactory.create(builder.tabMixHomeModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // This is the last link in the chain. Its inputs are the two module bindings plus the
        // error handler, Application and app manager adapters, all created above.
        this.tabMixHomePresenterProvider =
                DoubleCheck.provider(
                        TabMixHomePresenter_Factory.create(
                                provideTabMixHomeModelProvider,
                                provideTabMixHomeViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabMixHomeFragment tabMixHomeFragment) {
        // The first call on a component builds the presenter. Later calls, for this or another
        // fragment, reuse it.
        injectTabMixHomeFragment(tabMixHomeFragment);
    }

    private TabMixHomeFragment injectTabMixHomeFragment(TabMixHomeFragment instance) {
        // The presenter is given to the fragment through the base fragment's members injector. The
        // fragment instance is returned unchanged apart from that.
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabMixHomePresenterProvider.get());
        return instance;
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the AppComponent fails here with NullPointerException carrying the
            // message below. The check runs on every get(), since nothing is cached.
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
            // The same null check applies to the Application, so a missing one surfaces only when
            // the model or presenter is first created.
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
     * Both fields start null and must be filled through the setters before build().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private TabMixHomeModule tabMixHomeModule;

        private Builder() {
        }

        /**
         * Example: a builder given only an AppComponent fails on the first check, naming
         * TabMixHomeModule. One given only the module fails on the second check, naming
         * AppComponent.
         */
        public TabMixHomeComponent build() {
            if (tabMixHomeModule == null) {
                throw new IllegalStateException(TabMixHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTabMixHomeComponent(this);
        }

        /**
         * A null module throws NullPointerException here rather than reaching the null check in
         * build().
         */
        public Builder tabMixHomeModule(TabMixHomeModule tabMixHomeModule) {
            this.tabMixHomeModule = Preconditions.checkNotNull(tabMixHomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The setter returns this so calls can be chained before build(). A second call
            // overwrites the first AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
