/*
 * Assembles the presenter for TabNineGridFragment from a NineGridModule and an AppComponent using
 * Dagger providers. build rejects a builder missing either input, and initialize then links the
 * providers in dependency order. Five AppComponent accessors are wrapped without caching; the
 * NineGridModel, the module's model and view, and the presenter are memoized. The model, view and
 * presenter are built only when inject first fetches the presenter, and this component returns the
 * same instances on every later injection.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.NineGridModule;
import com.ixsafen.dznews.di.module.main.NineGridModule_ProvideNineGridModelFactory;
import com.ixsafen.dznews.di.module.main.NineGridModule_ProvideNineGridViewFactory;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNineGridFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerNineGridComponent implements NineGridComponent {
    /**
     * These wrappers do not cache, so every get call reaches the AppComponent.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The concrete model built from the repository manager, Gson and Application; the module turns
     * it into the contract form.
     */
    private Provider<NineGridModel> nineGridModelProvider;

    /**
     * The model as handed to the presenter, derived by the module from nineGridModelProvider.
     */
    private Provider<NineGridContract.Model> provideNineGridModelProvider;

    /**
     * Built by the module with no other inputs.
     */
    private Provider<NineGridContract.View> provideNineGridViewProvider;

    /**
     * Memoized, so all inject calls on this component share one presenter.
     */
    private Provider<NineGridPresenter> nineGridPresenterProvider;

    /**
     * Private, so callers must go through Builder.build and its presence checks.
     */
    private DaggerNineGridComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These must exist before the model factory is created, because the factory stores the
        // references it is given; reordering would pass nulls.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.nineGridModelProvider =
                DoubleCheck.provider(
                        NineGridModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Requires nineGridModelProvider from the previous step; the module's model method is then
        // invoked at most once.
        this.provideNineGridModelProvider =
                DoubleCheck.provider(
                        NineGridModule_ProvideNineGridModelFactory.create(builder.nineGridModule, nineGridModelProvider));
        this.provideNineGridViewProvider =
                DoubleCheck.provider(NineGridModule_ProvideNineGridViewFactory.create(builder.nineGridModule));
        // Only the presenter factory uses these two, so they are assigned right before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Creating the factory does not build anything; the presenter and its inputs appear on the
        // first get.
        this.nineGridPresenterProvider =
                DoubleCheck.provider(
                        NineGridPresenter_Factory.create(
                                provideNineGridModelProvider,
                                provideNineGridViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabNineGridFragment tabNineGridFragment) {
        // The helper mutates the fragment in place, and its returned reference is unused.
        injectTabNineGridFragment(tabNineGridFragment);
    }

    private TabNineGridFragment injectTabNineGridFragment(TabNineGridFragment instance) {
        // The first call builds the whole chain; later calls return the cached presenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, nineGridPresenterProvider.get());
        return instance;
    }

    /**
     * Calls appManager on the AppComponent for each get.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the AppComponent produces a NullPointerException with this message at
            // get time.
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
     * Shared by the model factory and the presenter factory.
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
     * Only the model factory receives this.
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
     * Only the model factory receives this.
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
     * Inputs may be set in any order; repeating a setter keeps the last value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NineGridModule nineGridModule;

        private Builder() {
        }

        public NineGridComponent build() {
            // Checked before the AppComponent, so when both are absent the message names
            // NineGridModule.
            if (nineGridModule == null) {
                throw new IllegalStateException(NineGridModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNineGridComponent(this);
        }

        public Builder nineGridModule(NineGridModule nineGridModule) {
            // A null module fails here with a NullPointerException.
            this.nineGridModule = Preconditions.checkNotNull(nineGridModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent fails here with a NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
