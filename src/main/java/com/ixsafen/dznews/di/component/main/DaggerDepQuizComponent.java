/*
 * Builds the object graph that gives a DepQuizActivity its presenter. The Builder takes an
 * AppComponent and a DepQuizModule, and build() throws if either was never set. initialize wires
 * the providers so each exists before the one that needs it. Adapters pull shared objects from the
 * AppComponent. A concrete model is built from the repository manager, Gson and Application and
 * passed through the module as the contract Model, and the module also provides the View. The
 * presenter combines those with the error handler, Application and AppManager. Each DoubleCheck
 * provider builds its object once, so every inject call on one component shares a presenter.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.DepQuizModule;
import com.ixsafen.dznews.di.module.main.DepQuizModule_ProvideDepQuizModelFactory;
import com.ixsafen.dznews.di.module.main.DepQuizModule_ProvideDepQuizViewFactory;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerDepQuizComponent implements DepQuizComponent {
    /**
     * Uncached adapters, each of which calls the AppComponent on every get().
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached concrete model. Only the module's model factory consumes it.
     */
    private Provider<DepQuizModel> depQuizModelProvider;

    /**
     * Contract-typed model, cached. This is the one the presenter factory receives.
     */
    private Provider<DepQuizContract.Model> provideDepQuizModelProvider;

    private Provider<DepQuizContract.View> provideDepQuizViewProvider;

    /**
     * Cached presenter, used by injectDepQuizActivity.
     */
    private Provider<DepQuizPresenter> depQuizPresenterProvider;

    /**
     * Private constructor, so a component exists only after Builder.build() has checked its
     * inputs.
     */
    private DaggerDepQuizComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters are set up first because the factories below take them. Storing the
        // AppComponent here reads nothing from it yet.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Only wrapping happens here. DoubleCheck creates the model on its first get() and returns
        // that same object afterwards.
        this.depQuizModelProvider =
                DoubleCheck.provider(
                        DepQuizModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideDepQuizModelProvider =
                DoubleCheck.provider(
                        DepQuizModule_ProvideDepQuizModelFactory.create(builder.depQuizModule, depQuizModelProvider));
        // The view provider uses only the module.
        this.provideDepQuizViewProvider =
                DoubleCheck.provider(DepQuizModule_ProvideDepQuizViewFactory.create(builder.depQuizModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Must follow the model, view and adapter assignments, since it is handed those fields.
        // Any earlier and they would still be null.
        this.depQuizPresenterProvider =
                DoubleCheck.provider(
                        DepQuizPresenter_Factory.create(
                                provideDepQuizModelProvider,
                                provideDepQuizViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(DepQuizActivity depQuizActivity) {
        injectDepQuizActivity(depQuizActivity);
    }

    private DepQuizActivity injectDepQuizActivity(DepQuizActivity instance) {
        // This get() builds the presenter the first time. Later injections through this component
        // receive the same one.
        HBaseActivity_MembersInjector.injectMPresenter(instance, depQuizPresenterProvider.get());
        return instance;
    }

    /**
     * Returns the AppComponent's AppManager, turning null into a NullPointerException with the
     * message shown, so the failure appears at injection.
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
     * Same check, applied to the RxErrorHandler given to the presenter.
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
     * The model and presenter factories both draw from this adapter.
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
     * Keeps the two inputs for build(). Setters return the builder, and a second call overwrites
     * the first value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private DepQuizModule depQuizModule;

        private Builder() {
        }

        public DepQuizComponent build() {
            // The module check comes first, so with neither input set the error names
            // DepQuizModule.
            if (depQuizModule == null) {
                throw new IllegalStateException(DepQuizModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDepQuizComponent(this);
        }

        public Builder depQuizModule(DepQuizModule depQuizModule) {
            // Null fails immediately with NullPointerException, leaving build() to catch only a
            // setter that was never called.
            this.depQuizModule = Preconditions.checkNotNull(depQuizModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
