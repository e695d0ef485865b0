/*
 * Supplies FeedbackActivity with its FeedbackPresenter. The Builder takes an AppComponent and a
 * FeedbackModule, build() refuses to proceed without either, and initialize connects providers in
 * dependency order: FeedbackModel from the repository manager, Gson and Application; the contract
 * model and the view from FeedbackModule; and the presenter from those plus the error handler,
 * Application and app manager. inject fetches the presenter and sets it on the activity.
 * Everything wrapped in DoubleCheck is built once, on first request, and kept for the component's
 * lifetime.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.di.module.user.FeedbackModule_ProvideFeedbackModelFactory;
import com.ixsafen.dznews.di.module.user.FeedbackModule_ProvideFeedbackViewFactory;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.activity.FeedbackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements FeedbackComponent; the private constructor leaves builder() as the only way to create
 * one.
 */
@SuppressWarnings("all")
public final class DaggerFeedbackComponent implements FeedbackComponent {
    /**
     * These first five wrapper fields only hold AppComponent and query it on each get(), caching
     * nothing.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The last four providers are DoubleCheck-wrapped, so each yields one instance per component,
     * created on the first get().
     */
    private Provider<FeedbackModel> feedbackModelProvider;

    /**
     * Built by FeedbackModule from the concrete FeedbackModel; the presenter receives this
     * contract-typed model.
     */
    private Provider<FeedbackContract.Model> provideFeedbackModelProvider;

    /**
     * The factory takes only the module, so the view is determined by the FeedbackModule passed to
     * the builder.
     */
    private Provider<FeedbackContract.View> provideFeedbackViewProvider;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    /**
     * Called only from Builder.build(), after both inputs are verified non-null.
     */
    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Separate builders give separate components, each with its own cached presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Only wiring: FeedbackModel is constructed the first time the presenter chain asks for
        // it.
        this.feedbackModelProvider =
                DoubleCheck.provider(
                        FeedbackModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideFeedbackModelProvider =
                DoubleCheck.provider(
                        FeedbackModule_ProvideFeedbackModelFactory.create(builder.feedbackModule, feedbackModelProvider));
        this.provideFeedbackViewProvider =
                DoubleCheck.provider(FeedbackModule_ProvideFeedbackViewFactory.create(builder.feedbackModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Application reaches this factory through the same non-caching wrapper the model factory
        // used, so AppComponent is queried separately for the model and for the presenter.
        this.feedbackPresenterProvider =
                DoubleCheck.provider(
                        FeedbackPresenter_Factory.create(
                                provideFeedbackModelProvider,
                                provideFeedbackViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Example: the first inject on a new component builds model, contract model, view and
     * presenter, then assigns the presenter; a later inject on the same component reuses that
     * presenter.
     */
    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        injectFeedbackActivity(feedbackActivity);
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
        // Assigns mPresenter through HBaseActivity's injector; this get() starts the lazy
        // construction on first use.
        HBaseActivity_MembersInjector.injectMPresenter(instance, feedbackPresenterProvider.get());
        return instance;
    }

    /**
     * Forwards to AppComponent.appManager(); checkNotNull raises a NullPointerException with the
     * message if it returns null.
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
     * Forwards to AppComponent.rxErrorHandler(); only the presenter factory uses it.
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
     * Forwards to AppComponent.application(); used by both the model and presenter factories.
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
     * Forwards to AppComponent.gson() for the FeedbackModel factory.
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
     * Forwards to AppComponent.repositoryManager() for the FeedbackModel factory.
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
     * Both setters reject null immediately and build() rejects an unset input, so no component is
     * made with a missing dependency.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private FeedbackModule feedbackModule;

        private Builder() {
        }

        public FeedbackComponent build() {
            // Checked before appComponent, so if both are unset the IllegalStateException names
            // FeedbackModule.
            if (feedbackModule == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }

        /**
         * Chainable; a second call replaces the module from the first.
         */
        public Builder feedbackModule(FeedbackModule feedbackModule) {
            this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
