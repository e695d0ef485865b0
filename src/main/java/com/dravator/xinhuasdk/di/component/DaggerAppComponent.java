/*
 * Implements AppComponent by wiring a chain of providers: builder() returns a Builder, build()
 * checks the modules and calls the private constructor, and initialize assigns every provider
 * field. Each accessor only calls get() on one of those providers, and a provider's get() may in
 * turn call get() on the providers it was handed, so the first request for an object may build the
 * objects it depends on. Each build() makes a new component with its own set of single instances.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideApplicationFactory;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideGsonFactory;
import com.dravator.xinhuasdk.di.module.AppModule_ProvideRepositoryManagerFactory;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideClientFactory;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideRetrofitFactory;
import com.dravator.xinhuasdk.di.module.ClientModule_ProvideRxErrorHandlerFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideGlobalHttpHandlerFactory;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.AppManager_Factory;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager;
import com.dravator.xinhuasdk.integration.RepositoryManager_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every binding is @Singleton, so each provider is wrapped in DoubleCheck and made at most once,
 * when first asked for. Nothing is built in initialize: the AppManager when appManager() is first
 * called, Retrofit (and the base URL check) when the first Retrofit service is obtained.
 */
@SuppressWarnings("all")
public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> provideApplicationProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<HttpUrl> provideBaseUrlProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The concrete manager; accessors never return it directly, only through
     * provideRepositoryManagerProvider.
     */
    private Provider<RepositoryManager> repositoryManagerProvider;

    private Provider<IRepositoryManager> provideRepositoryManagerProvider;

    private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

    private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

    /**
     * Private, so Builder.build is the only way to get an instance, after its module checks have
     * passed.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A provider must be assigned before the line that hands it to another factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The Application from appModule is shared by AppManager and RxErrorHandler below, so both
        // get the same instance.
        this.provideApplicationProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.appManagerProvider =
                DoubleCheck.provider(AppManager_Factory.create(provideApplicationProvider));
        this.provideGlobalHttpHandlerProvider =
                DoubleCheck.provider(
                        GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(builder.globalConfigModule));
        // Takes the global HTTP handler provider assigned just above; assigned before the Retrofit
        // provider, which needs it.
        this.provideClientProvider =
                DoubleCheck.provider(
                        ClientModule_ProvideClientFactory.create(
                                builder.clientModule, provideGlobalHttpHandlerProvider));
        this.provideBaseUrlProvider =
                DoubleCheck.provider(
                        GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
        this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        // All three providers passed here are assigned above; moving this assignment higher would
        // hand the factory fields that are still null.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        ClientModule_ProvideRetrofitFactory.create(
                                builder.clientModule,
                                provideClientProvider,
                                provideBaseUrlProvider,
                                provideGsonProvider));
        this.repositoryManagerProvider =
                DoubleCheck.provider(RepositoryManager_Factory.create(provideRetrofitProvider));
        // AppModule maps the concrete RepositoryManager to IRepositoryManager; repositoryManager()
        // returns this provider's object, not repositoryManagerProvider's.
        this.provideRepositoryManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvideRepositoryManagerFactory.create(
                                builder.appModule, repositoryManagerProvider));
        this.provideResponseErrorListenerProvider =
                DoubleCheck.provider(
                        GlobalConfigModule_ProvideResponseErrorListenerFactory.create(
                                builder.globalConfigModule));
        // Assigned last because it needs both the Application provider and the response error
        // listener provider from globalConfigModule.
        this.provideRxErrorHandlerProvider =
                DoubleCheck.provider(
                        ClientModule_ProvideRxErrorHandlerFactory.create(
                                builder.clientModule,
                                provideApplicationProvider,
                                provideResponseErrorListenerProvider));
    }

    @Override
    public Application application() {
        return provideApplicationProvider.get();
    }

    @Override
    public AppManager appManager() {
        return appManagerProvider.get();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return provideRepositoryManagerProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return provideRxErrorHandlerProvider.get();
    }

    @Override
    public Gson gson() {
        // Same provider as the one handed to Retrofit, so callers get the Gson instance Retrofit
        // was built with.
        return provideGsonProvider.get();
    }

    /**
     * appModule and globalConfigModule must be set; clientModule is made when not set.
     */
    public static final class Builder {
        private AppModule appModule;

        private ClientModule clientModule;

        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public AppComponent build() {
            // appModule is checked before globalConfigModule, so when both are missing the
            // exception names AppModule only.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (clientModule == null) {
                // Made with its no-arg constructor, so a caller needs clientModule(...) only to
                // supply its own.
                this.clientModule = new ClientModule();
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            // initialize reads the modules from this builder during construction; setter calls
            // made after build() do not change the returned component.
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws on null, so a null module fails at this setter rather than later
            // in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returns the same builder so the setters can be chained before build().
            return this;
        }

        public Builder clientModule(ClientModule clientModule) {
            this.clientModule = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }
    }
}
