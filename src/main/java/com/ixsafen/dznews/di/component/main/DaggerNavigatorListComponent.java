/*
 * Builds the object graph for the navigator list screens. A Builder collects an AppComponent and a
 * NavigatorListModule, then initialize wires the providers: repository manager, Gson and
 * Application from the AppComponent feed the NavigatorListModel, the module adapts that model to
 * the contract Model and supplies the contract View, and these plus the error handler and app
 * manager feed a NavigatorListPresenter. Each inject overload passes the fragment to a private
 * helper that stores the presenter through the HBaseFragment members injector. The model, view and
 * presenter providers are wrapped in DoubleCheck, so every fragment injected by one component
 * instance shares one presenter, and a new component instance yields a new one.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.di.module.main.NavigatorListModule_ProvideNavigatorListModelFactory;
import com.ixsafen.dznews.di.module.main.NavigatorListModule_ProvideNavigatorListViewFactory;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeiXinFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The constructor is private, so instances come only from Builder.build, and all providers are
 * fixed at construction.
 */
@SuppressWarnings("all")
public final class DaggerNavigatorListComponent implements NavigatorListComponent {
    /**
     * Asks the AppComponent for the AppManager on every get, with no caching here.
     */
    private AppManagerProvider appManagerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    /**
     * Memoized, so it holds one NavigatorListModel per component instance.
     */
    private Provider<NavigatorListModel> navigatorListModelProvider;

    /**
     * Memoized presenter provider and the only presenter source for every inject helper.
     */
    private Provider<NavigatorListPresenter> navigatorListPresenterProvider;

    /**
     * Contract-typed Model from the module's factory, fed by navigatorListModelProvider.
     */
    private Provider<NavigatorListContract.Model> provideNavigatorListModelProvider;

    /**
     * Contract View supplied by the module alone, memoized so the presenter and any later get see
     * the same view.
     */
    private Provider<NavigatorListContract.View> provideNavigatorListViewProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    /**
     * Private so that the Builder's null checks always run before any provider is wired.
     */
    private DaggerNavigatorListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned Builder needs both appComponent and navigatorListModule set before build
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the providers in dependency order, because each factory takes provider objects as
     * arguments. Every argument must already be assigned when its factory is created; for example,
     * moving the presenter assignment above the model assignments would hand null providers to
     * NavigatorListPresenter_Factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The AppComponent-backed providers come first because the model factory below takes these
        // three.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first model built, so later get calls return that same instance.
        this.navigatorListModelProvider =
                DoubleCheck.provider(
                        NavigatorListModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Depends on the module instance held by the builder and on the memoized model, and is
        // itself cached.
        this.provideNavigatorListModelProvider =
                DoubleCheck.provider(
                        NavigatorListModule_ProvideNavigatorListModelFactory.create(
                                builder.navigatorListModule, navigatorListModelProvider));
        // The view comes only from the module, with no other provider input.
        this.provideNavigatorListViewProvider =
                DoubleCheck.provider(
                        NavigatorListModule_ProvideNavigatorListViewFactory.create(
                                builder.navigatorListModule));
        // These two are needed only by the presenter, so they are created just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The application provider is shared with the model factory, while the AppComponent
        // adapters are uncached and query the AppComponent on each get.
        this.navigatorListPresenterProvider =
                DoubleCheck.provider(
                        NavigatorListPresenter_Factory.create(
                                provideNavigatorListModelProvider,
                                provideNavigatorListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Each public inject overload delegates to a private helper and drops the helper's return
     * value.
     */
    @Override
    public void inject(NavigatorListFragment fragment) {
        injectNavigatorListFragment(fragment);
    }

    @Override
    public void inject(TabLeftHomeFragment fragment) {
        injectTabLeftHomeFragment(fragment);
    }

    @Override
    public void inject(NavigatorListAFragment navigatorListAFragment) {
        injectNavigatorListAFragment(navigatorListAFragment);
    }

    @Override
    public void inject(NavigatorListBFragment navigatorListBFragment) {
        injectNavigatorListBFragment(navigatorListBFragment);
    }

    @Override
    public void inject(NavigatorListBlockFragment navigatorListBlockFragment) {
        injectNavigatorListBlockFragment(navigatorListBlockFragment);
    }

    @Override
    public void inject(NavigatorListBlockMoreFragment navigatorListBlockMoreFragment) {
        injectNavigatorListBlockMoreFragment(navigatorListBlockMoreFragment);
    }

    @Override
    public void inject(NavigatorListBlockMoreOpenFragment navigatorListBlockMoreOpenFragment) {
        injectNavigatorListBlockMoreOpenFragment(navigatorListBlockMoreOpenFragment);
    }

    @Override
    public void inject(NavigatorListBrilliantFragment navigatorListBrilliantFragment) {
        injectNavigatorListBrilliantFragment(navigatorListBrilliantFragment);
    }

    @Override
    public void inject(NavigatorListCFragment navigatorListCFragment) {
        injectNavigatorListCFragment(navigatorListCFragment);
    }

    @Override
    public void inject(NavigatorListScrollFragment navigatorListScrollFragment) {
        injectNavigatorListScrollFragment(navigatorListScrollFragment);
    }

    @Override
    public void inject(NavigatorListWeiXinFragment navigatorListWeiXinFragment) {
        injectNavigatorListWeiXinFragment(navigatorListWeiXinFragment);
    }

    @Override
    public void inject(NavigatorVideoFragment navigatorVideoFragment) {
        injectNavigatorVideoFragment(navigatorVideoFragment);
    }

    @Override
    public void inject(NavigatorVideoDoubleFragment navigatorVideoDoubleFragment) {
        injectNavigatorVideoDoubleFragment(navigatorVideoDoubleFragment);
    }

    @Override
    public void inject(NavigatorListInfoFlowFragment navigatorListInfoFlowFragment) {
        injectNavigatorListInfoFlowFragment(navigatorListInfoFlowFragment);
    }

    /**
     * Stores the presenter in the fragment's mPresenter member through the HBaseFragment injector.
     * The provider is memoized, so the first call builds the presenter with its model and view,
     * and later calls for any fragment type get that same object.
     */
    private NavigatorListFragment injectNavigatorListFragment(NavigatorListFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    /**
     * TabLeftHomeFragment receives the same shared presenter as the navigator list fragments.
     */
    private TabLeftHomeFragment injectTabLeftHomeFragment(TabLeftHomeFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListAFragment injectNavigatorListAFragment(NavigatorListAFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListBFragment injectNavigatorListBFragment(NavigatorListBFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListBlockFragment injectNavigatorListBlockFragment(
            NavigatorListBlockFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListBlockMoreFragment injectNavigatorListBlockMoreFragment(
            NavigatorListBlockMoreFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListBlockMoreOpenFragment injectNavigatorListBlockMoreOpenFragment(
            NavigatorListBlockMoreOpenFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListBrilliantFragment injectNavigatorListBrilliantFragment(
            NavigatorListBrilliantFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListCFragment injectNavigatorListCFragment(NavigatorListCFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListScrollFragment injectNavigatorListScrollFragment(
            NavigatorListScrollFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorListWeiXinFragment injectNavigatorListWeiXinFragment(
            NavigatorListWeiXinFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorVideoFragment injectNavigatorVideoFragment(NavigatorVideoFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    private NavigatorVideoDoubleFragment injectNavigatorVideoDoubleFragment(
            NavigatorVideoDoubleFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    /**
     * All fourteen helpers share this body and differ only in the parameter type.
     */
    private NavigatorListInfoFlowFragment injectNavigatorListInfoFlowFragment(
            NavigatorListInfoFlowFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(
                instance, navigatorListPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.appManager to a Provider.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // checkNotNull throws NullPointerException with this message if the AppComponent
            // returns null, so a null value never reaches the presenter.
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter factory only, with the same null check as the other AppComponent
     * adapters.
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
     * Shared by the model and presenter factories, and queries the AppComponent on each get.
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
     * Supplies Gson to the model factory only.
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
     * Supplies the repository manager to the model factory only.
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
     * Collects the two required inputs: both setters reject null at once, and build rejects any
     * input left unset.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NavigatorListModule navigatorListModule;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so if both are missing the exception names
         * the module.
         */
        public NavigatorListComponent build() {
            if (navigatorListModule == null) {
                throw new IllegalStateException(
                        NavigatorListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passing this lets initialize read the builder's fields directly.
            return new DaggerNavigatorListComponent(this);
        }

        /**
         * Calling a setter again replaces the earlier value, and each setter returns this for
         * chaining.
         */
        public Builder navigatorListModule(NavigatorListModule navigatorListModule) {
            this.navigatorListModule = Preconditions.checkNotNull(navigatorListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
