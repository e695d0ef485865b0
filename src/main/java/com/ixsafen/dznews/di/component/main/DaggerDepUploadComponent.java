/*
 * Builds the object graph that gives a DepUploadActivity its presenter. The Builder gathers an
 * AppComponent and a DepUploadModule, and build() throws if either is missing. initialize creates
 * providers in dependency order. Adapters expose AppComponent objects. The concrete model, made
 * from the repository manager, Gson and Application, passes through the module's
 * ProvideDepMyUploadModel factory as the contract Model, while the module also provides the View.
 * The presenter is made from these plus the error handler, Application and AppManager. DoubleCheck
 * providers build once and then reuse, so injections through one component share the presenter.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.DepUploadModule;
import com.ixsafen.dznews.di.module.main.DepUploadModule_ProvideDepMyUploadModelFactory;
import com.ixsafen.dznews.di.module.main.DepUploadModule_ProvideDepUploadViewFactory;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.DepUploadActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerDepUploadComponent implements DepUploadComponent {
    /**
     * Plain adapters with no caching, so every get() queries the AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached concrete model, read only by provideDepUploadModelProvider.
     */
    private Provider<DepUploadModel> depUploadModelProvider;

    /**
     * Cached contract-typed model, which is the form the presenter factory takes.
     */
    private Provider<DepUploadContract.Model> provideDepUploadModelProvider;

    private Provider<DepUploadContract.View> provideDepUploadViewProvider;

    /**
     * Cached presenter, read by injectDepUploadActivity.
     */
    private Provider<DepUploadPresenter> depUploadPresenterProvider;

    /**
     * Only Builder.build() calls this, after confirming both inputs.
     */
    private DaggerDepUploadComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters are built before anything that takes them. Each one only stores the
        // AppComponent reference at this point.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck defers creation to the first get() and returns that same model on every
        // later call.
        this.depUploadModelProvider =
                DoubleCheck.provider(
                        DepUploadModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The factory name differs from the field name but supplies this field. It is given the
        // builder's module and the cached concrete model.
        this.provideDepUploadModelProvider =
                DoubleCheck.provider(
                        DepUploadModule_ProvideDepMyUploadModelFactory.create(builder.depUploadModule, depUploadModelProvider));
        this.provideDepUploadViewProvider =
                DoubleCheck.provider(DepUploadModule_ProvideDepUploadViewFactory.create(builder.depUploadModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Placed last since it takes every provider assigned above. Earlier placement would hand
        // the factory null fields.
        this.depUploadPresenterProvider =
                DoubleCheck.provider(
                        DepUploadPresenter_Factory.create(
                                provideDepUploadModelProvider,
                                provideDepUploadViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(DepUploadActivity depUploadActivity) {
        injectDepUploadActivity(depUploadActivity);
    }

    private DepUploadActivity injectDepUploadActivity(DepUploadActivity instance) {
        // The first get() creates the presenter, and later injections through this component reuse
        // it.
        HBaseActivity_MembersInjector.injectMPresenter(instance, depUploadPresenterProvider.get());
        return instance;
    }

    /**
     * Gets AppManager from the AppComponent on each call and throws NullPointerException with the
     * stated message if it is null, surfacing the problem at injection.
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
     * Same null check, for the RxErrorHandler the presenter receives.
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
     * A single adapter shared by the model and presenter factories.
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
     * Gathers the two inputs for build(). Setters chain, and calling one again replaces its value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private DepUploadModule depUploadModule;

        private Builder() {
        }

        public DepUploadComponent build() {
            // DepUploadModule is checked before appComponent, so if both are missing the exception
            // names the module.
            if (depUploadModule == null) {
                throw new IllegalStateException(DepUploadModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDepUploadComponent(this);
        }

        public Builder depUploadModule(DepUploadModule depUploadModule) {
            // checkNotNull rejects null here, so build() only finds null when the setter was
            // skipped.
            this.depUploadModule = Preconditions.checkNotNull(depUploadModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
