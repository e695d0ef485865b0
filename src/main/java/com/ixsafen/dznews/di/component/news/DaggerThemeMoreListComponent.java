/*
 * Assembles the theme list screen's MVP objects and injects the presenter into its activity. The
 * Builder requires an app-level component and a screen module; initialize() then chains adapters
 * over the app component into a cached model, the module's contract model and view, and finally a
 * cached presenter that also takes the error handler, Application and app manager. All objects are
 * made lazily on the first inject call, which stores the presenter in the activity's presenter
 * field.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.ThemeMoreListModule;
import com.ixsafen.dznews.di.module.news.ThemeMoreListModule_ProvideThemeMoreListModelFactory;
import com.ixsafen.dznews.di.module.news.ThemeMoreListModule_ProvideThemeMoreListViewFactory;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeMoreListModel;
import com.ixsafen.dznews.mvp.model.data.news.ThemeMoreListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.ThemeMoreListPresenter;
import com.ixsafen.dznews.mvp.presenter.news.ThemeMoreListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeMoreListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One component instance caches one model, view and presenter, so two activities injected through
 * it would share them.
 */
@SuppressWarnings("all")
public final class DaggerThemeMoreListComponent implements ThemeMoreListComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * DoubleCheck makes this build once: the first get() constructs the model from the three
     * adapters and later calls reuse it.
     */
    private Provider<ThemeMoreListModel> themeMoreListModelProvider;

    private Provider<ThemeMoreListContract.Model> provideThemeMoreListModelProvider;

    private Provider<ThemeMoreListContract.View> provideThemeMoreListViewProvider;

    /**
     * Cached, so repeated inject calls on this component return the same presenter rather than a
     * new one each time.
     */
    private Provider<ThemeMoreListPresenter> themeMoreListPresenterProvider;

    /**
     * Called only from Builder.build() after both inputs are checked.
     */
    private DaggerThemeMoreListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory stores the providers passed in, so every field must be assigned before the line
     * that hands it over; moving a line up past its inputs would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // Used twice, by the model factory and by the presenter factory.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.themeMoreListModelProvider =
                DoubleCheck.provider(
                        ThemeMoreListModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideThemeMoreListModelProvider =
                DoubleCheck.provider(
                        ThemeMoreListModule_ProvideThemeMoreListModelFactory.create(builder.themeMoreListModule, themeMoreListModelProvider));
        // The view comes from the module alone, with no app component inputs.
        this.provideThemeMoreListViewProvider =
                DoubleCheck.provider(ThemeMoreListModule_ProvideThemeMoreListViewFactory.create(builder.themeMoreListModule));
        // Needed only by the presenter, so created just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.themeMoreListPresenterProvider =
                DoubleCheck.provider(
                        ThemeMoreListPresenter_Factory.create(
                                provideThemeMoreListModelProvider,
                                provideThemeMoreListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(ThemeMoreListActivity themeMoreListActivity) {
        injectThemeMoreListActivity(themeMoreListActivity);
    }

    /**
     * The first get() here builds the presenter, model and view in one go; any null from the app
     * component surfaces as a NullPointerException during this call.
     */
    private ThemeMoreListActivity injectThemeMoreListActivity(ThemeMoreListActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, themeMoreListPresenterProvider.get());
        return instance;
    }

    /**
     * Looks up the app component on every get() and rejects a null answer with a
     * NullPointerException using the message below.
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

    /**
     * The repository manager is read only when the model is first built, because the model
     * provider is cached.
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
     * Gathers both required inputs; a second call to a setter overwrites the first value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ThemeMoreListModule themeMoreListModule;

        private Builder() {
        }

        /**
         * The module check runs first, so with both inputs missing the message names the module; a
         * missing input throws IllegalStateException.
         */
        public ThemeMoreListComponent build() {
            if (themeMoreListModule == null) {
                throw new IllegalStateException(ThemeMoreListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerThemeMoreListComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException instead of at build().
         */
        public Builder themeMoreListModule(ThemeMoreListModule themeMoreListModule) {
            this.themeMoreListModule = Preconditions.checkNotNull(themeMoreListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
