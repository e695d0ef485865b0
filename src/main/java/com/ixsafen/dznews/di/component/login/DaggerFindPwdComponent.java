/*
 * Wires what FindPwdActivity needs and hands it a presenter. The builder collects an AppComponent
 * and a FindPwdModule, and the constructor runs initialize once to chain providers together. Later
 * inject calls pull a FindPwdPresenter through that chain. Shared services (repository manager,
 * Gson, Application, RxErrorHandler, AppManager) are read from the AppComponent on every request.
 * The FindPwdModel, the module's model and view bindings and the presenter are each wrapped in
 * DoubleCheck, so one component creates each at most once. Nothing beyond the providers themselves
 * exists until the first inject.
 */
package com.ixsafen.dznews.di.component.login;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.login.FindPwdModule;
import com.ixsafen.dznews.di.module.login.FindPwdModule_ProvideFindPwdModelFactory;
import com.ixsafen.dznews.di.module.login.FindPwdModule_ProvideFindPwdViewFactory;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel_Factory;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.login.FindPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerFindPwdComponent implements FindPwdComponent {
    /**
     * The five providers backed by the AppComponent keep no cache: each get() asks the
     * AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached through DoubleCheck. The first get() builds a FindPwdModel from the repository
     * manager, Gson and Application providers, and later calls return that same object.
     */
    private Provider<FindPwdModel> findPwdModelProvider;

    /**
     * Built by the module from the cached FindPwdModel, then cached again, so the module method
     * runs at most once per component.
     */
    private Provider<FindPwdContract.Model> provideFindPwdModelProvider;

    private Provider<FindPwdContract.View> provideFindPwdViewProvider;

    /**
     * Cached per component: two inject calls on one component hand the same FindPwdPresenter to
     * both activities.
     */
    private Provider<FindPwdPresenter> findPwdPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * dependencies are set.
     */
    private DaggerFindPwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order because each factory captures the provider fields passed
     * to it at that moment. An assignment placed after the factory that reads it would leave null
     * captured in its place. Here findPwdPresenterProvider needs provideFindPwdModelProvider,
     * which needs findPwdModelProvider, which needs the repository manager, Gson and Application
     * providers, so those come first. The error handler and app manager providers are needed only
     * by the presenter, so they can come late.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.findPwdModelProvider =
                DoubleCheck.provider(
                        FindPwdModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideFindPwdModelProvider =
                DoubleCheck.provider(
                        FindPwdModule_ProvideFindPwdModelFactory.create(builder.findPwdModule, findPwdModelProvider));
        this.provideFindPwdViewProvider =
                DoubleCheck.provider(FindPwdModule_ProvideFindPwdViewFactory.create(builder.findPwdModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.findPwdPresenterProvider =
                DoubleCheck.provider(
                        FindPwdPresenter_Factory.create(
                                provideFindPwdModelProvider,
                                provideFindPwdViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * The first call resolves the whole chain: the model from its three services, the view from
     * the module, then the error handler, Application and app manager for the presenter.
     */
    @Override
    public void inject(FindPwdActivity findPwdActivity) {
        injectFindPwdActivity(findPwdActivity);
    }

    /**
     * Passes the cached presenter to HBaseActivity_MembersInjector.injectMPresenter for this
     * activity and returns the same activity.
     */
    private FindPwdActivity injectFindPwdActivity(FindPwdActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, findPwdPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.appManager() to a Provider. checkNotNull turns a null result into a
     * NullPointerException carrying the message below instead of passing null on.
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
     * Same pattern, for the AppComponent's RxErrorHandler.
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
     * Same pattern for Application, which both the model factory and the presenter factory read.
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
     * Same pattern, for the AppComponent's Gson.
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
     * Same pattern, for the AppComponent's IRepositoryManager.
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
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining. Calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private FindPwdModule findPwdModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so if both are missing the message names
         * FindPwdModule. The builder keeps its values, so each build() makes a fresh component
         * with its own cached model and presenter.
         */
        public FindPwdComponent build() {
            if (findPwdModule == null) {
                throw new IllegalStateException(FindPwdModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindPwdComponent(this);
        }

        public Builder findPwdModule(FindPwdModule findPwdModule) {
            this.findPwdModule = Preconditions.checkNotNull(findPwdModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
