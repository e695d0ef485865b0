/*
 * Dagger component that injects the live detail activity's presenter. builder() collects an
 * AppComponent and a NoahLiveDetailModule, and build() checks both and then runs initialize.
 * initialize wires the provider chains: app-wide objects come from the AppComponent through small
 * adapter providers, while the model and view come through the module, and all of them feed the
 * presenter factory. inject then gives the activity the presenter, and it is the same instance on
 * every call to this component.
 */
package com.dravator.live.di;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.model.NoahLiveDetailModel;
import com.dravator.live.model.NoahLiveDetailModel_Factory;
import com.dravator.live.presenter.NoahLiveDetailPresenter;
import com.dravator.live.presenter.NoahLiveDetailPresenter_Factory;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the live detail presenter from an AppComponent and a NoahLiveDetailModule. The model, view
 * and presenter are scoped: one component instance creates each at most once.
 */
@SuppressWarnings("all")
public final class DaggerNoahLiveDetailComponent implements NoahLiveDetailComponent {
    /**
     * Each adapter provider asks the AppComponent again on every get(); it keeps nothing itself.
     */
    private AppManagerProvider appManagerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    /**
     * The concrete model; the module's provider below hands it out as the contract's Model type.
     */
    private Provider<NoahLiveDetailModel> noahLiveDetailModelProvider;

    private Provider<NoahLiveDetailPresenter> noahLiveDetailPresenterProvider;

    /**
     * Typed as the contract interface, because that is what the presenter factory asks for.
     */
    private Provider<NoahLiveDetailContract.Model> provideNoahLiveDetailModelProvider;

    /**
     * Yields the view the module was built with.
     */
    private Provider<NoahLiveDetailContract.View> provideNoahLiveDetailViewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    /**
     * Private: instances come only from Builder.build(), after both parts are checked.
     */
    private DaggerNoahLiveDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before the line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The three providers the model factory needs are made first, since it takes them as
        // arguments.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first result, so the model is created at most once per component.
        this.noahLiveDetailModelProvider =
                DoubleCheck.provider(
                        NoahLiveDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Passes the scoped model through the module's @Provides method; the result is scoped too.
        this.provideNoahLiveDetailModelProvider =
                DoubleCheck.provider(
                        NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory.create(
                                builder.noahLiveDetailModule, noahLiveDetailModelProvider));
        // Takes only the module, since the view was given to the module's constructor.
        this.provideNoahLiveDetailViewProvider =
                DoubleCheck.provider(
                        NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory.create(
                                builder.noahLiveDetailModule));
        // These two are needed only by the presenter factory, so they are made just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Built lazily: no presenter or model exists until the first get().
        this.noahLiveDetailPresenterProvider =
                DoubleCheck.provider(
                        NoahLiveDetailPresenter_Factory.create(
                                provideNoahLiveDetailModelProvider,
                                provideNoahLiveDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * May be called more than once; each call injects the same presenter instance.
     */
    @Override
    public void inject(NoahLiveDetailActivity activity) {
        injectNoahLiveDetailActivity(activity);
    }

    private NoahLiveDetailActivity injectNoahLiveDetailActivity(NoahLiveDetailActivity instance) {
        // Assigns the presenter through the base activity's member injector; the first call here
        // builds the model and presenter.
        HBaseActivity_MembersInjector.injectMPresenter(
                instance, noahLiveDetailPresenterProvider.get());
        return instance;
    }

    /**
     * get() fails with a NullPointerException carrying the message below if the AppComponent
     * returns null; the other adapters behave the same.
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
     * Used only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The Application goes to both the model factory and the presenter factory.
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
     * Gson goes only to the model factory.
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
     * The repository manager goes only to the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters must be called before build().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NoahLiveDetailModule noahLiveDetailModule;

        private Builder() {
        }

        /**
         * The module is checked first, so when both parts are missing the error names
         * NoahLiveDetailModule.
         */
        public NoahLiveDetailComponent build() {
            if (noahLiveDetailModule == null) {
                throw new IllegalStateException(
                        NoahLiveDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoahLiveDetailComponent(this);
        }

        /**
         * A null module is rejected here with a NullPointerException, so build() can only fail for
         * a setter that was never called.
         */
        public Builder noahLiveDetailModule(NoahLiveDetailModule noahLiveDetailModule) {
            this.noahLiveDetailModule = Preconditions.checkNotNull(noahLiveDetailModule);
            return this;
        }

        /**
         * Calling a setter again replaces the earlier value; only the last one reaches the
         * component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
