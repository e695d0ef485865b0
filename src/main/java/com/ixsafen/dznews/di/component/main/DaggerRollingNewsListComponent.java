/*
 * Assembles the dependencies of RollingNewsListActivity: a Builder collects a
 * RollingNewsListModule and an AppComponent, build() checks that both are present, and initialize
 * wires providers in dependency order. Shared services such as the repository manager, Gson,
 * Application, error handler and app manager are read from the AppComponent through small adapter
 * providers. The model, view and presenter come from factories wrapped in DoubleCheck, so each is
 * created at most once per component. Nothing is constructed until inject runs, which pulls the
 * presenter and, through it, the whole chain down to the AppComponent getters.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule_ProvideRollingNewsListModelFactory;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule_ProvideRollingNewsListViewFactory;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.RollingNewsListPresenter;
import com.ixsafen.dznews.mvp.presenter.main.RollingNewsListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.RollingNewsListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerRollingNewsListComponent implements RollingNewsListComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * DoubleCheck memoizes this provider: the first get() constructs the RollingNewsListModel, and
     * every later get() on this component returns that same object.
     */
    private Provider<RollingNewsListModel> rollingNewsListModelProvider;

    /**
     * Model seen through the contract interface; the module's provide method is fed the memoized
     * model above, and its own result is memoized too.
     */
    private Provider<RollingNewsListContract.Model> provideRollingNewsListModelProvider;

    private Provider<RollingNewsListContract.View> provideRollingNewsListViewProvider;

    private Provider<RollingNewsListPresenter> rollingNewsListPresenterProvider;

    /**
     * The builder is read only inside initialize; the component keeps no reference to it.
     */
    private DaggerRollingNewsListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each provider must be assigned before any factory that receives it is created, because
        // the factory gets the field's value at that moment; moving the presenter block above the
        // model or view lines would pass it null providers.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.rollingNewsListModelProvider =
                DoubleCheck.provider(
                        RollingNewsListModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideRollingNewsListModelProvider =
                DoubleCheck.provider(
                        RollingNewsListModule_ProvideRollingNewsListModelFactory.create(builder.rollingNewsListModule, rollingNewsListModelProvider));
        this.provideRollingNewsListViewProvider =
                DoubleCheck.provider(RollingNewsListModule_ProvideRollingNewsListViewFactory.create(builder.rollingNewsListModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The five providers are passed positionally, so their order has to match the presenter
        // factory's create signature; applicationProvider is the same adapter instance the model
        // factory received.
        this.rollingNewsListPresenterProvider =
                DoubleCheck.provider(
                        RollingNewsListPresenter_Factory.create(
                                provideRollingNewsListModelProvider,
                                provideRollingNewsListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(RollingNewsListActivity rollingNewsListActivity) {
        injectRollingNewsListActivity(rollingNewsListActivity);
    }

    /**
     * The first call walks the chain: presenter factory, then model and view providers, then the
     * model factory, then the repository manager, Gson and Application adapters. Because the
     * presenter provider is memoized, a second inject on this component hands over the same
     * presenter. inject ignores the returned instance.
     */
    private RollingNewsListActivity injectRollingNewsListActivity(RollingNewsListActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, rollingNewsListPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.appManager() to a Provider; a null result throws NullPointerException
     * with the message below at get() time rather than reaching the presenter.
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

        private RollingNewsListModule rollingNewsListModule;

        private Builder() {
        }

        /**
         * The module is checked first, so if neither input was set the IllegalStateException names
         * RollingNewsListModule, not AppComponent.
         */
        public RollingNewsListComponent build() {
            if (rollingNewsListModule == null) {
                throw new IllegalStateException(RollingNewsListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRollingNewsListComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException; calling a setter again replaces the
         * value, and each build() yields a fresh component with its own memoized objects.
         */
        public Builder rollingNewsListModule(RollingNewsListModule rollingNewsListModule) {
            this.rollingNewsListModule = Preconditions.checkNotNull(rollingNewsListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
