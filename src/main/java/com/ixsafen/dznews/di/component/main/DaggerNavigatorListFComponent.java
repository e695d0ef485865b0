/*
 * Gives NavigatorListFFragment its presenter by wiring Dagger providers from an AppComponent and a
 * NavigatorListFModule. The Builder must receive both inputs before build, which otherwise throws
 * an IllegalStateException. initialize creates non-caching wrappers around five AppComponent
 * accessors, then the memoized NavigatorListFModel, the module's contract-typed model and view,
 * and finally the memoized presenter. Each provider is passed to the next, so the assignment order
 * follows the dependencies. No model, view or presenter exists until the first inject call
 * triggers the chain; later injections through the same component receive those same objects.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule_ProvideNavigatorListFModelFactory;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule_ProvideNavigatorListFViewFactory;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerNavigatorListFComponent implements NavigatorListFComponent {
    /**
     * Each wrapper below forwards get to the AppComponent without caching the result.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The concrete model, built from the repository manager, Gson and Application; only the module
     * consumes it.
     */
    private Provider<NavigatorListFModel> navigatorListFModelProvider;

    /**
     * The contract form of the model that the module produces from navigatorListFModelProvider;
     * the presenter receives this one.
     */
    private Provider<NavigatorListFContract.Model> provideNavigatorListFModelProvider;

    /**
     * Comes from the module without drawing on any other provider.
     */
    private Provider<NavigatorListFContract.View> provideNavigatorListFViewProvider;

    /**
     * One presenter per component instance, shared by every fragment injected through it.
     */
    private Provider<NavigatorListFPresenter> navigatorListFPresenterProvider;

    /**
     * Only Builder.build calls this, after both inputs have been checked as present.
     */
    private DaggerNavigatorListFComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The model factory captures these references when it is created, so they must already be
        // assigned; reversing the order would give it nulls.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.navigatorListFModelProvider =
                DoubleCheck.provider(
                        NavigatorListFModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Assigned after navigatorListFModelProvider because the module factory is given that
        // memoized provider.
        this.provideNavigatorListFModelProvider =
                DoubleCheck.provider(
                        NavigatorListFModule_ProvideNavigatorListFModelFactory.create(builder.navigatorListFModule, navigatorListFModelProvider));
        // The view factory needs only the module instance held by the builder.
        this.provideNavigatorListFViewProvider =
                DoubleCheck.provider(NavigatorListFModule_ProvideNavigatorListFViewFactory.create(builder.navigatorListFModule));
        // Only the presenter needs these two; they must still precede its factory.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Combines the contract model and view with the three app-level providers; construction
        // happens on the first get, not here.
        this.navigatorListFPresenterProvider =
                DoubleCheck.provider(
                        NavigatorListFPresenter_Factory.create(
                                provideNavigatorListFModelProvider,
                                provideNavigatorListFViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(NavigatorListFFragment navigatorListFFragment) {
        // The helper changes the given fragment, and its return value is discarded.
        injectNavigatorListFFragment(navigatorListFFragment);
    }

    private NavigatorListFFragment injectNavigatorListFFragment(NavigatorListFFragment instance) {
        // Fetching the presenter here builds the model and view on the first call and reuses them
        // afterwards.
        HBaseFragment_MembersInjector.injectMPresenter(instance, navigatorListFPresenterProvider.get());
        return instance;
    }

    /**
     * Reads appManager from the AppComponent each time get is called.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If the AppComponent returns null, get throws a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to the presenter factory.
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
     * Used by both the model factory and the presenter factory.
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
     * Used by the model factory only.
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
     * Used by the model factory only.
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
     * The setters can be called in any order; a second call replaces the first value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NavigatorListFModule navigatorListFModule;

        private Builder() {
        }

        public NavigatorListFComponent build() {
            // The module check comes first, so with both inputs missing the error names
            // NavigatorListFModule.
            if (navigatorListFModule == null) {
                throw new IllegalStateException(NavigatorListFModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNavigatorListFComponent(this);
        }

        public Builder navigatorListFModule(NavigatorListFModule navigatorListFModule) {
            // Rejects null right away with a NullPointerException.
            this.navigatorListFModule = Preconditions.checkNotNull(navigatorListFModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects a null AppComponent right away with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
