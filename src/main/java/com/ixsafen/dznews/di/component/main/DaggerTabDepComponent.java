/*
 * Gives TabDepFragment its TabDepPresenter by way of a Builder and a provider graph. The Builder
 * must receive a TabDepModule and an AppComponent; build() checks both. initialize wires adapters
 * over the AppComponent's repository manager, Gson, Application, error handler and app manager,
 * together with DoubleCheck-wrapped factories for the model, view and presenter. The graph is
 * lazy: inject asks for the presenter, and only that request constructs the model, the view and
 * the presenter, each once for the life of the component.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.TabDepModule;
import com.ixsafen.dznews.di.module.main.TabDepModule_ProvideTabDepModelFactory;
import com.ixsafen.dznews.di.module.main.TabDepModule_ProvideTabDepViewFactory;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabDepFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerTabDepComponent implements TabDepComponent {
    /**
     * Five adapter fields; each adapter calls its AppComponent getter anew on every get() and
     * keeps no value.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * DoubleCheck means the TabDepModel is created on the first get() and reused afterwards by
     * every consumer in this component.
     */
    private Provider<TabDepModel> tabDepModelProvider;

    private Provider<TabDepContract.Model> provideTabDepModelProvider;

    /**
     * Depends only on the module; its first result is kept for the life of the component.
     */
    private Provider<TabDepContract.View> provideTabDepViewProvider;

    private Provider<TabDepPresenter> tabDepPresenterProvider;

    /**
     * initialize reads the builder's fields once; the component keeps no reference to the builder.
     */
    private DaggerTabDepComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Fields are set in dependency order, since each factory is handed provider objects as it
        // is created; a provider read before its assignment would be null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.tabDepModelProvider =
                DoubleCheck.provider(
                        TabDepModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideTabDepModelProvider =
                DoubleCheck.provider(
                        TabDepModule_ProvideTabDepModelFactory.create(builder.tabDepModule, tabDepModelProvider));
        this.provideTabDepViewProvider =
                DoubleCheck.provider(TabDepModule_ProvideTabDepViewFactory.create(builder.tabDepModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Positional arguments must line up with TabDepPresenter_Factory.create; Application comes
        // from the same adapter the model factory uses.
        this.tabDepPresenterProvider =
                DoubleCheck.provider(
                        TabDepPresenter_Factory.create(
                                provideTabDepModelProvider,
                                provideTabDepViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabDepFragment tabDepFragment) {
        injectTabDepFragment(tabDepFragment);
    }

    /**
     * First use builds the whole chain: presenter, contract model and view, TabDepModel, then the
     * AppComponent adapters. Later injections through this component receive the same presenter.
     * inject discards the returned instance.
     */
    private TabDepFragment injectTabDepFragment(TabDepFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, tabDepPresenterProvider.get());
        return instance;
    }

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

    /**
     * Forwards to AppComponent.repositoryManager(); a null result raises NullPointerException with
     * the message below the moment the model factory asks for it.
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
     * Holds the two required inputs; the private constructor means instances come only from
     * builder().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private TabDepModule tabDepModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so a builder missing both reports
         * TabDepModule in the IllegalStateException.
         */
        public TabDepComponent build() {
            if (tabDepModule == null) {
                throw new IllegalStateException(TabDepModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTabDepComponent(this);
        }

        public Builder tabDepModule(TabDepModule tabDepModule) {
            this.tabDepModule = Preconditions.checkNotNull(tabDepModule);
            return this;
        }

        /**
         * Null is rejected immediately with NullPointerException; repeated calls overwrite, and
         * each build() creates a separate component with its own memoized objects.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
