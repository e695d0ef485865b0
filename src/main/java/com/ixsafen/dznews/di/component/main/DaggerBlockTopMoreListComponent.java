/*
 * Builds the object graph that gives a BlockTopMoreListFragment its presenter. The Builder
 * collects an AppComponent and a BlockTopMoreListModule, and build() refuses to go on if either is
 * missing. initialize then wires the providers in dependency order. Five adapters read shared
 * objects from the AppComponent. The model is made from the repository manager, Gson and
 * Application, and the module turns it into the contract Model and supplies the View. The
 * presenter joins those with the error handler, Application and AppManager. Every provider wrapped
 * in DoubleCheck makes its object once, so all inject calls on one component share one presenter.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.fragment.BlockTopMoreListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerBlockTopMoreListComponent implements BlockTopMoreListComponent {
    /**
     * These five adapters are plain providers with no caching, so each get() asks the AppComponent
     * again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached concrete model, made from the repository manager, Gson and Application. Only the
     * module's model factory reads it.
     */
    private Provider<BlockTopMoreListModel> blockTopMoreListModelProvider;

    /**
     * Contract-typed model taken through the module. The presenter factory receives this provider,
     * not the concrete one.
     */
    private Provider<BlockTopMoreListContract.Model> provideBlockTopMoreListModelProvider;

    private Provider<BlockTopMoreListContract.View> provideBlockTopMoreListViewProvider;

    /**
     * Cached presenter provider, read only by injectBlockTopMoreListFragment.
     */
    private Provider<BlockTopMoreListPresenter> blockTopMoreListPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * inputs are set.
     */
    private DaggerBlockTopMoreListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters are created first because the factories below take them as arguments. They
        // only keep the AppComponent reference, so nothing is read from it until some get() runs.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Nothing is built here. DoubleCheck keeps the first object the factory returns and hands
        // back that same model on every later get().
        this.blockTopMoreListModelProvider =
                DoubleCheck.provider(
                        BlockTopMoreListModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideBlockTopMoreListModelProvider =
                DoubleCheck.provider(
                        BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory.create(builder.blockTopMoreListModule, blockTopMoreListModelProvider));
        // The view provider depends only on the module, not on the AppComponent.
        this.provideBlockTopMoreListViewProvider =
                DoubleCheck.provider(BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory.create(builder.blockTopMoreListModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // This must come last because it takes the model and view providers assigned above. If it
        // ran earlier, those fields would still be null when passed to the factory.
        this.blockTopMoreListPresenterProvider =
                DoubleCheck.provider(
                        BlockTopMoreListPresenter_Factory.create(
                                provideBlockTopMoreListModelProvider,
                                provideBlockTopMoreListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(BlockTopMoreListFragment blockTopMoreListFragment) {
        injectBlockTopMoreListFragment(blockTopMoreListFragment);
    }

    private BlockTopMoreListFragment injectBlockTopMoreListFragment(BlockTopMoreListFragment instance) {
        // The first get() creates the cached presenter. Later inject calls, even for another
        // fragment, receive that same instance from this component.
        HBaseFragment_MembersInjector.injectMPresenter(instance, blockTopMoreListPresenterProvider.get());
        return instance;
    }

    /**
     * Reads AppManager from the AppComponent on each get(). A null result becomes a
     * NullPointerException with the given message, so a missing object fails during injection
     * rather than later inside the presenter.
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
     * Same pattern as AppManagerProvider, for the RxErrorHandler the presenter receives.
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
     * Shared by both the model and presenter factories, so one adapter serves two consumers.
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
     * Collects the two required inputs. Each setter returns the builder for chaining and may be
     * called again, with the last value kept.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private BlockTopMoreListModule blockTopMoreListModule;

        private Builder() {
        }

        public BlockTopMoreListComponent build() {
            // The module is checked before appComponent, so when both are unset the exception
            // names the module.
            if (blockTopMoreListModule == null) {
                throw new IllegalStateException(BlockTopMoreListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBlockTopMoreListComponent(this);
        }

        public Builder blockTopMoreListModule(BlockTopMoreListModule blockTopMoreListModule) {
            // checkNotNull throws at once on null, so build() sees null only when this setter was
            // never called.
            this.blockTopMoreListModule = Preconditions.checkNotNull(blockTopMoreListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
