/*
 * Assembles the object graph for PhoneLoginActivity. A builder gathers an AppComponent and a
 * PhoneLoginModule, the constructor links providers once, and inject delivers a
 * PhoneLoginPresenter. Services taken from the AppComponent (repository manager, Gson,
 * Application, RxErrorHandler, AppManager) are looked up fresh on each request. The
 * PhoneLoginModel, the module's Model and View bindings and the presenter sit behind DoubleCheck,
 * so each is created at most once per component. Construction is lazy: only the first inject
 * builds the model, view and presenter.
 */
package com.ixsafen.dznews.di.component.login;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule_ProvidePhoneLoginModelFactory;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule_ProvidePhoneLoginViewFactory;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel_Factory;
import com.ixsafen.dznews.mvp.presenter.login.PhoneLoginPresenter;
import com.ixsafen.dznews.mvp.presenter.login.PhoneLoginPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPhoneLoginComponent implements PhoneLoginComponent {
    /**
     * Uncached adapters over the AppComponent; every get() calls through to it again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached PhoneLoginModel: the first get() constructs it from the repository manager, Gson and
     * Application providers, and every later get() returns that instance.
     */
    private Provider<PhoneLoginModel> phoneLoginModelProvider;

    /**
     * The module turns the cached PhoneLoginModel into the contract's Model binding, and
     * DoubleCheck keeps that result too, so the module method runs once per component.
     */
    private Provider<PhoneLoginContract.Model> providePhoneLoginModelProvider;

    private Provider<PhoneLoginContract.View> providePhoneLoginViewProvider;

    /**
     * One presenter per component: injecting a second PhoneLoginActivity through the same
     * component reuses it.
     */
    private Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;

    /**
     * Reachable only from Builder.build(), which guarantees the module and AppComponent are
     * non-null before initialize reads them.
     */
    private DaggerPhoneLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Ordering matters because each factory stores the provider references it is given right now.
     * A field assigned after the factory that uses it would leave that factory holding null. The
     * chain runs from the AppComponent providers, to phoneLoginModelProvider, to
     * providePhoneLoginModelProvider, and on to phoneLoginPresenterProvider. The view provider,
     * error handler and app manager only need to exist before the presenter factory is created.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.phoneLoginModelProvider =
                DoubleCheck.provider(
                        PhoneLoginModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.providePhoneLoginModelProvider =
                DoubleCheck.provider(
                        PhoneLoginModule_ProvidePhoneLoginModelFactory.create(builder.phoneLoginModule, phoneLoginModelProvider));
        this.providePhoneLoginViewProvider =
                DoubleCheck.provider(PhoneLoginModule_ProvidePhoneLoginViewFactory.create(builder.phoneLoginModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.phoneLoginPresenterProvider =
                DoubleCheck.provider(
                        PhoneLoginPresenter_Factory.create(
                                providePhoneLoginModelProvider,
                                providePhoneLoginViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Resolving the presenter pulls the model, its three services, the module's view, the error
     * handler, Application and app manager in one pass on the first call.
     */
    @Override
    public void inject(PhoneLoginActivity phoneLoginActivity) {
        injectPhoneLoginActivity(phoneLoginActivity);
    }

    /**
     * Hands the cached presenter to HBaseActivity_MembersInjector.injectMPresenter and returns the
     * activity unchanged.
     */
    private PhoneLoginActivity injectPhoneLoginActivity(PhoneLoginActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, phoneLoginPresenterProvider.get());
        return instance;
    }

    /**
     * Wraps AppComponent.appManager(). A null from the AppComponent becomes a NullPointerException
     * with the message below rather than a null dependency.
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
     * Same wrapping, for the RxErrorHandler.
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
     * Same wrapping for Application, shared by the model and presenter factories.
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
     * Same wrapping, for Gson.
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
     * Same wrapping, for the IRepositoryManager.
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
     * Both setters fail fast with a NullPointerException on null and return this for chaining. A
     * repeated call overwrites the previous value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private PhoneLoginModule phoneLoginModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with both missing the error names
         * PhoneLoginModule. The builder is not cleared, so calling build() again yields another
         * independent component with its own cached objects.
         */
        public PhoneLoginComponent build() {
            if (phoneLoginModule == null) {
                throw new IllegalStateException(PhoneLoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhoneLoginComponent(this);
        }

        public Builder phoneLoginModule(PhoneLoginModule phoneLoginModule) {
            this.phoneLoginModule = Preconditions.checkNotNull(phoneLoginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
