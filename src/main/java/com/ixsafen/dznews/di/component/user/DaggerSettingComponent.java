/*
 * Gives SettingActivity its SettingPresenter through
 * HBaseActivity_MembersInjector.injectMPresenter. A Builder must receive a SettingModule and an
 * AppComponent; build() checks both, and the private constructor runs initialize() to link
 * providers. The AppComponent accessors feed SettingModel, SettingModule converts it into the
 * contract Model and supplies the View, and these with the error handler, application and app
 * manager feed SettingPresenter. All objects are built lazily on the first inject, and each
 * DoubleCheck-wrapped one is then reused for as long as this component object lives.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.user.SettingModule;
import com.ixsafen.dznews.di.module.user.SettingModule_ProvideSettingModelFactory;
import com.ixsafen.dznews.di.module.user.SettingModule_ProvideSettingViewFactory;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.data.user.SettingModel;
import com.ixsafen.dznews.mvp.model.data.user.SettingModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.SettingPresenter;
import com.ixsafen.dznews.mvp.presenter.user.SettingPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerSettingComponent implements SettingComponent {
    /**
     * This and the following four providers are uncached adapters over AppComponent; every get()
     * makes a fresh call to the matching accessor.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * DoubleCheck keeps the first SettingModel built and returns it on every later get() from this
     * component.
     */
    private Provider<SettingModel> settingModelProvider;

    private Provider<SettingContract.Model> provideSettingModelProvider;

    private Provider<SettingContract.View> provideSettingViewProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    /**
     * Private, so a component exists only after Builder.build() has confirmed both inputs are
     * non-null.
     */
    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() takes the provider fields as they are at that moment, so every
     * field must be assigned above the line that passes it on, or that factory would be given
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.settingModelProvider =
                DoubleCheck.provider(
                        SettingModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // SettingModule maps the concrete SettingModel to SettingContract.Model; the wrapper
        // caches the module's answer, so the module method runs at most once per component.
        this.provideSettingModelProvider =
                DoubleCheck.provider(
                        SettingModule_ProvideSettingModelFactory.create(builder.settingModule, settingModelProvider));
        // The View is taken from the module and cached, so the View the presenter gets does not
        // depend on which SettingActivity is injected.
        this.provideSettingViewProvider =
                DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Cached, so injecting two SettingActivity objects with one component gives both the same
        // SettingPresenter; a new component is needed to get a new presenter.
        this.settingPresenterProvider =
                DoubleCheck.provider(
                        SettingPresenter_Factory.create(
                                provideSettingModelProvider,
                                provideSettingViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    /**
     * The first call constructs the model, View and presenter; later calls only reuse them. The
     * returned instance is unused by inject().
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
        return instance;
    }

    /**
     * Turns a null from appComponent.appManager() into a NullPointerException carrying the message
     * below, at the moment the presenter is first built.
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

    /**
     * One Application provider serves both the model and the presenter factories.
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

    /**
     * Given only to SettingModel_Factory; the presenter reaches the repository only through the
     * model.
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
     * Holds the two inputs until build(); each setter may be called repeatedly and the last
     * non-null value is kept.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SettingModule settingModule;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so if both are missing the message names
         * SettingModule.
         */
        public SettingComponent build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        /**
         * Null is refused here with NullPointerException rather than deferred to build().
         */
        public Builder settingModule(SettingModule settingModule) {
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
