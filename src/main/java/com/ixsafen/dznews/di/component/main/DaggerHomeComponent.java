/*
 * Builds the home screen's presenter and places it into MainActivity through a chain of Dagger
 * providers. A Builder collects a HomeModule and an AppComponent, and build refuses to continue
 * unless both are set. The constructor's initialize then links providers for the repository
 * manager, Gson, Application, error handler and app manager, all read from the AppComponent, to
 * the model, the module-supplied view and the presenter. Only provider objects exist after build.
 * The model, view and presenter are created on the first inject call and then reused by this
 * component instance, because their providers are memoized.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.di.module.main.HomeModule_ProvideHomeModelFactory;
import com.ixsafen.dznews.di.module.main.HomeModule_ProvideHomeViewFactory;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter_Factory;
import com.ixsafen.dznews.mvp.ui.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerHomeComponent implements HomeComponent {
    /**
     * These five wrappers are not memoized, so each get call queries the AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The raw HomeModel, built from the repository manager, Gson and Application providers; it
     * reaches the presenter only through the module's model method.
     */
    private Provider<HomeModel> homeModelProvider;

    /**
     * The presenter sees the model only as HomeContract.Model, in whatever form the module returns
     * it from homeModelProvider.
     */
    private Provider<HomeContract.Model> provideHomeModelProvider;

    /**
     * The view comes from the module alone and has no other dependencies.
     */
    private Provider<HomeContract.View> provideHomeViewProvider;

    /**
     * There is one presenter per component instance, so repeated inject calls hand out the same
     * object.
     */
    private Provider<HomePresenter> homePresenterProvider;

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * rejected a missing module or AppComponent.
     */
    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The app-level wrappers are created first because the model factory below captures their
        // references; creating it before these assignments would pass it null fields.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.homeModelProvider =
                DoubleCheck.provider(
                        HomeModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // With DoubleCheck here as well as on homeModelProvider, the module's model method runs
        // once, and its result is cached for every later get.
        this.provideHomeModelProvider =
                DoubleCheck.provider(
                        HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
        this.provideHomeViewProvider =
                DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
        // These two wrappers are needed only by the presenter, but they must be assigned before
        // the presenter factory captures them.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes the contract-typed model and view providers rather than
        // homeModelProvider, so the module decides what the presenter actually receives.
        this.homePresenterProvider =
                DoubleCheck.provider(
                        HomePresenter_Factory.create(
                                provideHomeModelProvider,
                                provideHomeViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // The activity returned by the helper is discarded; injection works by changing the passed
        // instance.
        injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // This get call is where the presenter, and through it the model and view, are first
        // built; later calls return the cached presenter.
        HBaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
        return instance;
    }

    /**
     * Adapts the AppComponent's appManager method to a Provider.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the AppComponent surfaces here as a NullPointerException with this
            // message, raised when get is called rather than at build time.
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the AppComponent's rxErrorHandler method; it is passed only to the presenter factory.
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
     * Shared by the model factory and the presenter factory; both read the same AppComponent
     * method.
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
     * Supplies Gson to the model factory only.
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
     * Supplies the repository manager to the model factory only.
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
     * Collects the two required inputs; the setters may be called in any order, and a repeated
     * call replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private HomeModule homeModule;

        private Builder() {
        }

        public HomeComponent build() {
            // The module is checked before the AppComponent, so when both are missing the error
            // names HomeModule.
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder homeModule(HomeModule homeModule) {
            // A null argument fails at once with a NullPointerException instead of surfacing later
            // in build.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
