/*
 * Assembles the Wap detail screen's MVP objects and injects the presenter into its activity. The
 * Builder takes an app-level component and a screen module; initialize() connects adapters over
 * the app component to a cached model, lets the module wrap it as the contract model and supply
 * the view, and builds a cached presenter from those plus the error handler, Application and app
 * manager. Objects are created lazily on the first inject call.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.WapDetailModule;
import com.ixsafen.dznews.di.module.news.WapDetailModule_ProvideWapDetailModelFactory;
import com.ixsafen.dznews.di.module.news.WapDetailModule_ProvideWapDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance caches its own model, view and presenter.
 */
@SuppressWarnings("all")
public final class DaggerWapDetailComponent implements WapDetailComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Built once on the first get() from the three adapters; afterwards the same model is
     * returned.
     */
    private Provider<WapDetailModel> wapDetailModelProvider;

    private Provider<WapDetailContract.Model> provideWapDetailModelProvider;

    private Provider<WapDetailContract.View> provideWapDetailViewProvider;

    /**
     * Cached, so every activity injected through this component instance gets the same presenter.
     */
    private Provider<WapDetailPresenter> wapDetailPresenterProvider;

    /**
     * Entered only from Builder.build(), once both inputs are known to be present.
     */
    private DaggerWapDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order follows dependencies: a factory stores the providers it is given, so
     * each input field must already be set or the factory would keep null and fail when first
     * used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.wapDetailModelProvider =
                DoubleCheck.provider(
                        WapDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Passing the model provider, not a model, keeps construction deferred until the presenter
        // asks.
        this.provideWapDetailModelProvider =
                DoubleCheck.provider(
                        WapDetailModule_ProvideWapDetailModelFactory.create(builder.wapDetailModule, wapDetailModelProvider));
        this.provideWapDetailViewProvider =
                DoubleCheck.provider(WapDetailModule_ProvideWapDetailViewFactory.create(builder.wapDetailModule));
        // Only the presenter uses these two, so they are set just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.wapDetailPresenterProvider =
                DoubleCheck.provider(
                        WapDetailPresenter_Factory.create(
                                provideWapDetailModelProvider,
                                provideWapDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(WapDetailActivity wapDetailActivity) {
        injectWapDetailActivity(wapDetailActivity);
    }

    /**
     * The first get() here builds the presenter, model and view; a null from the app component
     * becomes a NullPointerException during this call.
     */
    private WapDetailActivity injectWapDetailActivity(WapDetailActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, wapDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Calls the app component on every get() and rejects null with a NullPointerException bearing
     * the message below.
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

    /**
     * Consulted once per component, since the model provider that reads it is cached.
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
     * Collects both required inputs; calling a setter again replaces its earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private WapDetailModule wapDetailModule;

        private Builder() {
        }

        /**
         * The module is checked first, so it is named in the message when both are missing; any
         * missing input throws IllegalStateException.
         */
        public WapDetailComponent build() {
            if (wapDetailModule == null) {
                throw new IllegalStateException(WapDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWapDetailComponent(this);
        }

        /**
         * A null argument throws a NullPointerException here instead of reaching build().
         */
        public Builder wapDetailModule(WapDetailModule wapDetailModule) {
            this.wapDetailModule = Preconditions.checkNotNull(wapDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
