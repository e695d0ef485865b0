/*
 * Supplies a live-detail presenter to the program menu fragment, its only injection target. A
 * caller builds it through Builder with a LiveDetailModule and an AppComponent; build checks both,
 * and the constructor runs initialize, which chains AppComponent adapters into a memoized model,
 * the module's model and view bindings, and finally a memoized presenter. inject hands that
 * presenter to the fragment, so repeated injections through one component instance reuse one
 * presenter.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.LiveDetailModule;
import com.ixsafen.dznews.di.module.news.LiveDetailModule_ProvideLiveDetailModelFactory;
import com.ixsafen.dznews.di.module.news.LiveDetailModule_ProvideLiveDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramMenuFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLiveDetailComponent implements LiveDetailComponent {
    /**
     * Adapters over the AppComponent's exposed services; each get calls through to the
     * AppComponent again and keeps no value of its own.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Concrete model, created on the first get from repository manager, Gson and Application, then
     * reused for the life of the component.
     */
    private Provider<LiveDetailModel> liveDetailModelProvider;

    /**
     * Contract-typed model returned by the module from the concrete model; memoized, so the module
     * method runs once at most.
     */
    private Provider<LiveDetailContract.Model> provideLiveDetailModelProvider;

    /**
     * View binding taken from the module; memoized, so the module is queried for it once at most.
     */
    private Provider<LiveDetailContract.View> provideLiveDetailViewProvider;

    /**
     * Memoized presenter; this is the only provider the inject path reads, and reading it pulls
     * the whole chain above it on first use.
     */
    private Provider<LiveDetailPresenter> liveDetailPresenterProvider;

    /**
     * Reachable only through Builder.build, after both required inputs have been checked.
     */
    private DaggerLiveDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wires providers together; because every object-creating provider is lazy, no model,
     * view or presenter exists until the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assignment order follows dependencies: each factory receives the current provider field
        // values, so a provider must be assigned before the factory that consumes it.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.liveDetailModelProvider =
                DoubleCheck.provider(
                        LiveDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module instance comes from the builder and is guaranteed non-null by build; the
        // factory passes the concrete model provider to the module's model method.
        this.provideLiveDetailModelProvider =
                DoubleCheck.provider(
                        LiveDetailModule_ProvideLiveDetailModelFactory.create(builder.liveDetailModule, liveDetailModelProvider));
        this.provideLiveDetailViewProvider =
                DoubleCheck.provider(LiveDetailModule_ProvideLiveDetailViewFactory.create(builder.liveDetailModule));
        // Created late because only the presenter factory depends on these two adapters.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Argument order is model, view, error handler, Application, app manager; the Application
        // adapter is the same object given to the model factory. Example: a first inject builds
        // model, view and presenter once; a second inject through this component gets the
        // identical presenter.
        this.liveDetailPresenterProvider =
                DoubleCheck.provider(
                        LiveDetailPresenter_Factory.create(
                                provideLiveDetailModelProvider,
                                provideLiveDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Public injection entry for the program menu fragment; it delegates and discards the helper's
     * return value.
     */
    @Override
    public void inject(ProgramMenuFragment programMenuFragment) {
        injectProgramMenuFragment(programMenuFragment);
    }

    /**
     * Writes the presenter into the fragment's mPresenter field through the base fragment's
     * members injector.
     */
    private ProgramMenuFragment injectProgramMenuFragment(ProgramMenuFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, liveDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Wraps AppComponent.appManager; a null result fails with a NullPointerException and the given
     * message when get is called.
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
     * Wraps AppComponent.rxErrorHandler with the same null check; it is read only when the
     * presenter is first built.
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
     * Holds the two required inputs until build; both start null.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private LiveDetailModule liveDetailModule;

        private Builder() {
        }

        /**
         * Module is checked first, so if neither input was set the thrown message names the
         * module.
         */
        public LiveDetailComponent build() {
            if (liveDetailModule == null) {
                throw new IllegalStateException(LiveDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveDetailComponent(this);
        }

        /**
         * A null argument is rejected immediately with a NullPointerException; a repeat call
         * overwrites the earlier module.
         */
        public Builder liveDetailModule(LiveDetailModule liveDetailModule) {
            this.liveDetailModule = Preconditions.checkNotNull(liveDetailModule);
            return this;
        }

        /**
         * Same rule as the module setter: null fails at once, and the last non-null value wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
