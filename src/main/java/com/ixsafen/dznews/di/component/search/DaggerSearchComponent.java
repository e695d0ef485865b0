/*
 * Builds the object graph that gives TabSearchFragment its SearchPresenter. The Builder collects
 * an AppComponent and a SearchModule, build() checks both and hands them to the private
 * constructor, and initialize wires a chain of providers. Thin wrappers read the repository
 * manager, Gson, Application, error handler and app manager from AppComponent. SearchModel is
 * built from the first three, SearchModule turns it into the contract model and supplies the view,
 * and the presenter is assembled from all of them. inject pulls the presenter from that chain and
 * stores it on the fragment. Objects wrapped in DoubleCheck are created on first request and then
 * reused for the life of this component instance.
 */
package com.ixsafen.dznews.di.component.search;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.di.module.search.SearchModule_ProvideSearchModelFactory;
import com.ixsafen.dznews.di.module.search.SearchModule_ProvideSearchViewFactory;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel;
import com.ixsafen.dznews.mvp.model.data.search.SearchModel_Factory;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements SearchComponent; instances come only from builder(), because the constructor is
 * private and expects a Builder whose two inputs have already been checked.
 */
@SuppressWarnings("all")
public final class DaggerSearchComponent implements SearchComponent {
    /**
     * This and the next four wrapper fields forward to AppComponent on every get() and cache
     * nothing themselves.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Each of the four providers below wraps its factory in DoubleCheck, so the first get()
     * creates the object and later calls on this component return that same instance.
     */
    private Provider<SearchModel> searchModelProvider;

    /**
     * The contract-typed model handed to the presenter comes from SearchModule, which receives the
     * concrete SearchModel from the provider above.
     */
    private Provider<SearchContract.Model> provideSearchModelProvider;

    /**
     * The view's factory takes only the module, so the view the presenter gets depends solely on
     * the SearchModule instance given to the builder.
     */
    private Provider<SearchContract.View> provideSearchViewProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    /**
     * Private so the only way in is Builder.build(), which guarantees appComponent and
     * searchModule are non-null before initialize reads them.
     */
    private DaggerSearchComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starts a fresh builder; components made from separate builders each hold their own cached
     * model and presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Nothing is constructed here; SearchModel is only built when something first calls get()
        // down this chain, which inject does through the presenter.
        this.searchModelProvider =
                DoubleCheck.provider(
                        SearchModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideSearchModelProvider =
                DoubleCheck.provider(
                        SearchModule_ProvideSearchModelFactory.create(builder.searchModule, searchModelProvider));
        this.provideSearchViewProvider =
                DoubleCheck.provider(SearchModule_ProvideSearchViewFactory.create(builder.searchModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // applicationProvider is shared with the model factory; since that wrapper caches nothing,
        // the model and the presenter each fetch the Application from AppComponent when they are
        // built.
        this.searchPresenterProvider =
                DoubleCheck.provider(
                        SearchPresenter_Factory.create(
                                provideSearchModelProvider,
                                provideSearchViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Example: the first call on a new component builds SearchModel, the module's model and view,
     * then the presenter, and assigns it. A second call, even with another TabSearchFragment,
     * receives the very same presenter, because every link is DoubleCheck-cached.
     */
    @Override
    public void inject(TabSearchFragment tabSearchFragment) {
        injectTabSearchFragment(tabSearchFragment);
    }

    private TabSearchFragment injectTabSearchFragment(TabSearchFragment instance) {
        // Only the mPresenter member handled by HBaseFragment's injector is set; this get() is
        // what triggers construction of the whole chain on first use.
        HBaseFragment_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.appManager() to a Provider; checkNotNull turns a null return into a
     * NullPointerException with the given message instead of letting null reach the presenter.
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
     * Same forwarding pattern for the RxErrorHandler, fetched anew from AppComponent on each
     * get().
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
     * Forwards to AppComponent.application(); both the model and the presenter factories use it.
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
     * Forwards to AppComponent.gson(); only the SearchModel factory consumes it.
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
     * Forwards to AppComponent.repositoryManager(); only the SearchModel factory consumes it.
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
     * Both setters reject null at once and build() rejects an unset input, so a half-filled
     * component is never constructed.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SearchModule searchModule;

        private Builder() {
        }

        public SearchComponent build() {
            // The module is checked first, so when neither input was set the exception names
            // SearchModule by its canonical class name.
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        /**
         * Returns this for chaining; calling it again replaces the module set earlier.
         */
        public Builder searchModule(SearchModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
