/*
 * Provides the object graph for two activities, AreaCenterActivity and SearchAreaCenterActivity,
 * which both receive an AreaCenterPresenter. A builder gathers an AppComponent and an
 * AreaCenterModule, and the constructor chains the providers once. Repository manager, Gson,
 * Application, RxErrorHandler and AppManager are read from the AppComponent on each request. The
 * AreaCenterModel, the module's Model and View bindings and the presenter are wrapped in
 * DoubleCheck. Within one component, each is therefore created once and shared by every activity
 * injected through it, whichever of the two types it is.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.di.module.main.AreaCenterModule_ProvideAreaCenterModelFactory;
import com.ixsafen.dznews.di.module.main.AreaCenterModule_ProvideAreaCenterViewFactory;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.AreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SearchAreaCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerAreaCenterComponent implements AreaCenterComponent {
    /**
     * Adapters over the AppComponent; each get() calls it anew with no caching.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached AreaCenterModel, built on the first get() from the repository manager, Gson and
     * Application providers and returned unchanged afterwards.
     */
    private Provider<AreaCenterModel> areaCenterModelProvider;

    /**
     * The module's Model binding, made from the cached AreaCenterModel and cached again, so the
     * module method runs once per component.
     */
    private Provider<AreaCenterContract.Model> provideAreaCenterModelProvider;

    /**
     * Also cached, so both activity types injected through one component get a presenter bound to
     * the same View object from the module.
     */
    private Provider<AreaCenterContract.View> provideAreaCenterViewProvider;

    /**
     * A single cached presenter for both inject targets. If one component injects an
     * AreaCenterActivity and then a SearchAreaCenterActivity, both hold the same
     * AreaCenterPresenter.
     */
    private Provider<AreaCenterPresenter> areaCenterPresenterProvider;

    /**
     * Only Builder.build() reaches this, after both the module and the AppComponent have been
     * checked.
     */
    private DaggerAreaCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories keep the provider references passed in at this moment, so every provider must be
     * assigned before the factory that consumes it; otherwise that factory would hold null. The
     * chain runs from the repository manager, Gson and Application providers to
     * areaCenterModelProvider, then provideAreaCenterModelProvider, then
     * areaCenterPresenterProvider. The view, error handler and app manager providers only need to
     * precede the presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.areaCenterModelProvider =
                DoubleCheck.provider(
                        AreaCenterModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideAreaCenterModelProvider =
                DoubleCheck.provider(
                        AreaCenterModule_ProvideAreaCenterModelFactory.create(builder.areaCenterModule, areaCenterModelProvider));
        this.provideAreaCenterViewProvider =
                DoubleCheck.provider(AreaCenterModule_ProvideAreaCenterViewFactory.create(builder.areaCenterModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.areaCenterPresenterProvider =
                DoubleCheck.provider(
                        AreaCenterPresenter_Factory.create(
                                provideAreaCenterModelProvider,
                                provideAreaCenterViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Whichever inject overload runs first creates the model, view and presenter; the other
     * overload then reuses them.
     */
    @Override
    public void inject(AreaCenterActivity areaCenterActivity) {
        injectAreaCenterActivity(areaCenterActivity);
    }

    /**
     * Takes the same path as the other overload, through the same presenter provider, so no
     * separate graph exists for the search activity.
     */
    @Override
    public void inject(SearchAreaCenterActivity searchAreaCenterActivity) {
        injectSearchAreaCenterActivity(searchAreaCenterActivity);
    }

    /**
     * Passes the shared presenter to HBaseActivity_MembersInjector.injectMPresenter and returns
     * the activity.
     */
    private AreaCenterActivity injectAreaCenterActivity(AreaCenterActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, areaCenterPresenterProvider.get());
        return instance;
    }

    /**
     * Uses HBaseActivity_MembersInjector as well, which also accepts SearchAreaCenterActivity
     * here, and passes it the presenter already cached for this component.
     */
    private SearchAreaCenterActivity injectSearchAreaCenterActivity(SearchAreaCenterActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, areaCenterPresenterProvider.get());
        return instance;
    }

    /**
     * Turns AppComponent.appManager() into a Provider. A null result becomes a
     * NullPointerException with the message below.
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
     * Same adapter for Application, read by both the model and presenter factories.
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
     * Both setters throw a NullPointerException for null and return the builder. Setting a value
     * twice keeps the last one.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private AreaCenterModule areaCenterModule;

        private Builder() {
        }

        /**
         * The module is checked first, so with nothing set the exception names AreaCenterModule.
         * The builder is reusable: each build() makes a new component, and activities injected
         * through different components get different presenters.
         */
        public AreaCenterComponent build() {
            if (areaCenterModule == null) {
                throw new IllegalStateException(AreaCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAreaCenterComponent(this);
        }

        public Builder areaCenterModule(AreaCenterModule areaCenterModule) {
            this.areaCenterModule = Preconditions.checkNotNull(areaCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
