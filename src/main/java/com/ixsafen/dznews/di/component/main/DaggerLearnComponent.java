/*
 * Creates the learning tab's presenter and hands it to TabLearnFragment through Dagger providers.
 * The Builder needs a LearnModule and an AppComponent, and build throws if either is absent.
 * initialize wraps five AppComponent accessors as providers and feeds three of them into the
 * LearnModel factory. The module turns that model into a LearnContract.Model and supplies the
 * view, and the presenter factory combines these with the error handler, Application and app
 * manager. Objects are created only when inject first asks for the presenter, and the memoized
 * providers then return the same instances for this component.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.LearnModule;
import com.ixsafen.dznews.di.module.main.LearnModule_ProvideLearnModelFactory;
import com.ixsafen.dznews.di.module.main.LearnModule_ProvideLearnViewFactory;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter;
import com.ixsafen.dznews.mvp.presenter.main.LearnPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerLearnComponent implements LearnComponent {
    /**
     * These wrappers are not memoized, so each get call delegates to the AppComponent again.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized LearnModel; the presenter never reads it directly, only through
     * provideLearnModelProvider.
     */
    private Provider<LearnModel> learnModelProvider;

    /**
     * This is the model as the module exposes it to the presenter.
     */
    private Provider<LearnContract.Model> provideLearnModelProvider;

    /**
     * Provided by the module alone; once it is first built, this component keeps the same view.
     */
    private Provider<LearnContract.View> provideLearnViewProvider;

    /**
     * Holds one presenter per component instance, no matter how many fragments are injected with
     * it.
     */
    private Provider<LearnPresenter> learnPresenterProvider;

    private DaggerLearnComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assignment order matters because each create call captures the current field values; if
        // the model factory came before these lines, it would capture nulls.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.learnModelProvider =
                DoubleCheck.provider(
                        LearnModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Built after learnModelProvider for the same reason; the module receives that memoized
        // provider as its input.
        this.provideLearnModelProvider =
                DoubleCheck.provider(
                        LearnModule_ProvideLearnModelFactory.create(builder.learnModule, learnModelProvider));
        this.provideLearnViewProvider =
                DoubleCheck.provider(LearnModule_ProvideLearnViewFactory.create(builder.learnModule));
        // Placed late because only the presenter factory below uses these two, and that factory
        // must see them already assigned.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // On its first get, this factory draws on all five inputs, which in turn forces the model
        // and view providers to build.
        this.learnPresenterProvider =
                DoubleCheck.provider(
                        LearnPresenter_Factory.create(
                                provideLearnModelProvider,
                                provideLearnViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabLearnFragment tabLearnFragment) {
        // The helper's return value is ignored; the fragment passed in is changed in place.
        injectTabLearnFragment(tabLearnFragment);
    }

    private TabLearnFragment injectTabLearnFragment(TabLearnFragment instance) {
        // The first call here builds the whole chain, and later calls reuse the cached presenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, learnPresenterProvider.get());
        return instance;
    }

    /**
     * Calls appManager on every get, since the wrapper is not memoized.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Turns a null from the AppComponent into a NullPointerException with this message, at
            // the moment of the get.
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
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two inputs until build; setters can be called in any order, and the last value set
     * wins.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private LearnModule learnModule;

        private Builder() {
        }

        public LearnComponent build() {
            // The module check runs first, so if neither input was set, the exception names
            // LearnModule.
            if (learnModule == null) {
                throw new IllegalStateException(LearnModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnComponent(this);
        }

        public Builder learnModule(LearnModule learnModule) {
            // Null is rejected here with a NullPointerException, before build is reached.
            this.learnModule = Preconditions.checkNotNull(learnModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rejection for the AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
