/*
 * Builds the objects a TabInfoFlowFragment needs and hands it its presenter. The Builder collects
 * a TabInfoFlowModule and an AppComponent, and build() checks both before the constructor runs
 * initialize. initialize wires app-level services from the AppComponent into a cached model, then
 * the module's Model and View bindings, then a cached presenter. inject pulls that presenter and
 * gives it to the fragment. Because every binding above the app level is wrapped in DoubleCheck,
 * one component instance makes at most one model, view and presenter, however often inject is
 * called.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule_ProvideTabInfoFlowModelFactory;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule_ProvideTabInfoFlowViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerTabInfoFlowComponent implements TabInfoFlowComponent {
    /**
     * These five adapters keep only the AppComponent and cache nothing. Every get() calls through
     * to it again, so whether a service is shared is decided by the AppComponent, not here.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() runs the model factory and keeps the result.
     * Every later get() on this component returns that same TabInfoFlowModel.
     */
    private Provider<TabInfoFlowModel> tabInfoFlowModelProvider;

    /**
     * This is the contract-typed Model the presenter receives. The module builds it from the
     * cached model provider, and it is memoized again.
     */
    private Provider<TabInfoFlowContract.Model> provideTabInfoFlowModelProvider;

    private Provider<TabInfoFlowContract.View> provideTabInfoFlowViewProvider;

    private Provider<TabInfoFlowPresenter> tabInfoFlowPresenterProvider;

    /**
     * Private, so instances come only through Builder.build(), which has already rejected a
     * missing module or AppComponent.
     */
    private DaggerTabInfoFlowComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Example: after the first get() builds the model, a second get() returns the stored
        // instance without running TabInfoFlowModel_Factory again.
        this.tabInfoFlowModelProvider =
                DoubleCheck.provider(
                        TabInfoFlowModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideTabInfoFlowModelProvider =
                DoubleCheck.provider(
                        TabInfoFlowModule_ProvideTabInfoFlowModelFactory.create(builder.tabInfoFlowModule, tabInfoFlowModelProvider));
        this.provideTabInfoFlowViewProvider =
                DoubleCheck.provider(TabInfoFlowModule_ProvideTabInfoFlowViewFactory.create(builder.tabInfoFlowModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter gets the module's Model and View bindings, not the raw model, plus three
        // app-level services. Its DoubleCheck wrapper makes this whole chain run at most once per
        // component.
        this.tabInfoFlowPresenterProvider =
                DoubleCheck.provider(
                        TabInfoFlowPresenter_Factory.create(
                                provideTabInfoFlowModelProvider,
                                provideTabInfoFlowViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Calling inject twice on the same component, even with different fragments, gives both the
     * same presenter. A fresh presenter needs a fresh component.
     */
    @Override
    public void inject(TabInfoFlowFragment tabInfoFlowFragment) {
        injectTabInfoFlowFragment(tabInfoFlowFragment);
    }

    private TabInfoFlowFragment injectTabInfoFlowFragment(TabInfoFlowFragment instance) {
        // Model, view and presenter are first built on this get(); initialize only wires
        // providers.
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabInfoFlowPresenterProvider.get());
        return instance;
    }

    /**
     * A null from appComponent.appManager() throws NullPointerException with the message below
     * when get() is called, not when the component is built.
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

    /**
     * Collects the two required inputs. The setters may be called in any order, and calling one
     * again replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private TabInfoFlowModule tabInfoFlowModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when neither was set the
         * IllegalStateException names TabInfoFlowModule.
         */
        public TabInfoFlowComponent build() {
            if (tabInfoFlowModule == null) {
                throw new IllegalStateException(TabInfoFlowModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTabInfoFlowComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, instead of leaving it for build() to
         * report.
         */
        public Builder tabInfoFlowModule(TabInfoFlowModule tabInfoFlowModule) {
            this.tabInfoFlowModule = Preconditions.checkNotNull(tabInfoFlowModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
