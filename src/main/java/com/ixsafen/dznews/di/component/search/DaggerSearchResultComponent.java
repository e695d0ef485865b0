/*
 * Wires the dependencies that give SearchResultFragment its SearchResultPresenter. Builder takes
 * an AppComponent and a SearchResultModule, build() insists on both, and initialize connects
 * providers in dependency order. Forwarding wrappers expose five AppComponent objects;
 * SearchResultModel is built from the repository manager, Gson and Application, the module
 * converts it to the contract model and supplies the view, and the presenter combines those with
 * the error handler, Application and app manager. inject asks for the presenter and sets it on the
 * fragment, and DoubleCheck wrapping means each model, view and presenter is created once per
 * component instance.
 */
package com.ixsafen.dznews.di.component.search;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.search.SearchResultModule;
import com.ixsafen.dznews.di.module.search.SearchResultModule_ProvideSearchResultModelFactory;
import com.ixsafen.dznews.di.module.search.SearchResultModule_ProvideSearchResultViewFactory;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel_Factory;
import com.ixsafen.dznews.mvp.presenter.search.SearchResultPresenter;
import com.ixsafen.dznews.mvp.presenter.search.SearchResultPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.search.fragment.SearchResultFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements SearchResultComponent; obtain instances through builder(), since the constructor is
 * private and relies on the Builder's null checks.
 */
@SuppressWarnings("all")
public final class DaggerSearchResultComponent implements SearchResultComponent {
    /**
     * The five wrapper providers declared first hold only the AppComponent and query it on each
     * get(), without caching.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The remaining four providers are DoubleCheck-wrapped: the first get() builds the object and
     * every later get() on this component returns it unchanged.
     */
    private Provider<SearchResultModel> searchResultModelProvider;

    /**
     * Produced by SearchResultModule from the concrete model above; the presenter sees only this
     * contract type.
     */
    private Provider<SearchResultContract.Model> provideSearchResultModelProvider;

    /**
     * Its factory takes nothing but the module, so the view comes entirely from the
     * SearchResultModule handed to the builder.
     */
    private Provider<SearchResultContract.View> provideSearchResultViewProvider;

    private Provider<SearchResultPresenter> searchResultPresenterProvider;

    /**
     * Reached only from Builder.build(), after both required inputs have been confirmed non-null.
     */
    private DaggerSearchResultComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each builder yields a separate component, and so a separate cached presenter; sharing one
     * presenter means reusing one component.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Wiring only; SearchResultModel is built lazily the first time the presenter chain asks
        // for it.
        this.searchResultModelProvider =
                DoubleCheck.provider(
                        SearchResultModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideSearchResultModelProvider =
                DoubleCheck.provider(
                        SearchResultModule_ProvideSearchResultModelFactory.create(builder.searchResultModule, searchResultModelProvider));
        this.provideSearchResultViewProvider =
                DoubleCheck.provider(SearchResultModule_ProvideSearchResultViewFactory.create(builder.searchResultModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Application reaches the presenter through the same uncached wrapper the model used, so
        // AppComponent is asked once for the model and again for the presenter.
        this.searchResultPresenterProvider =
                DoubleCheck.provider(
                        SearchResultPresenter_Factory.create(
                                provideSearchResultModelProvider,
                                provideSearchResultViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Example: on a new component the first call constructs model, contract model, view and
     * presenter in that order of need and assigns the presenter; any later call on this component
     * reuses that presenter rather than making a new one.
     */
    @Override
    public void inject(SearchResultFragment searchResultFragment) {
        injectSearchResultFragment(searchResultFragment);
    }

    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
        // Sets the mPresenter member through HBaseFragment's injector; this get() is the point
        // where the lazy chain is first built.
        HBaseFragment_MembersInjector.injectMPresenter(instance, searchResultPresenterProvider.get());
        return instance;
    }

    /**
     * Forwards to AppComponent.appManager(); a null result raises a NullPointerException with the
     * stated message.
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
     * Forwards to AppComponent.rxErrorHandler() with the same null check; only the presenter
     * factory uses it.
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
     * Forwards to AppComponent.application(); shared by the model and presenter factories.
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
     * Forwards to AppComponent.gson() for the SearchResultModel factory.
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
     * Forwards to AppComponent.repositoryManager() for the SearchResultModel factory.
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
     * Holds the two required inputs until build(); setters fail fast on null, and build() fails on
     * anything left unset.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SearchResultModule searchResultModule;

        private Builder() {
        }

        public SearchResultComponent build() {
            // Checked before appComponent, so if both are missing the IllegalStateException
            // reports SearchResultModule.
            if (searchResultModule == null) {
                throw new IllegalStateException(SearchResultModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchResultComponent(this);
        }

        /**
         * Chainable; a later call overwrites the module from an earlier one.
         */
        public Builder searchResultModule(SearchResultModule searchResultModule) {
            this.searchResultModule = Preconditions.checkNotNull(searchResultModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
