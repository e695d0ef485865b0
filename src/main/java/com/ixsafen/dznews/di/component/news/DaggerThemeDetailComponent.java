/*
 * Builds the theme detail screen's model, view and presenter, and hands one presenter to any of
 * four fragment types. A Builder collects an app-level component and a screen module, and
 * initialize() links providers: three adapters read the repository manager, Gson and Application
 * from the app component to build a cached model, which the module turns into the contract model.
 * The module also supplies the view, and the presenter combines model, view, error handler,
 * application and app manager. Nothing is created until an inject method first asks the presenter
 * provider, and then the fragment's presenter field is set.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule_ProvideThemeDetailModelFactory;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule_ProvideThemeDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.ThemeDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailStyleBottomLoadFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailTimeNewsFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailUnLoadFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one provider per dependency; the cached ones hold a single object per component instance,
 * so a fresh presenter needs a fresh component.
 */
@SuppressWarnings("all")
public final class DaggerThemeDetailComponent implements ThemeDetailComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Wrapped by DoubleCheck: the first get() builds the model and every later call returns that
     * same object for this component.
     */
    private Provider<ThemeDetailModel> themeDetailModelProvider;

    /**
     * The module's result exposed as the contract interface, also cached, so the presenter never
     * sees two different models from one component.
     */
    private Provider<ThemeDetailContract.Model> provideThemeDetailModelProvider;

    private Provider<ThemeDetailContract.View> provideThemeDetailViewProvider;

    /**
     * Cached too, so all fragments injected through one component instance share a presenter;
     * injecting a ThemeDetailFragment and then a ThemeDetailTimeNewsFragment hands both the same
     * object.
     */
    private Provider<ThemeDetailPresenter> themeDetailPresenterProvider;

    /**
     * Reachable only through Builder.build(), which has already checked that both inputs are
     * present.
     */
    private DaggerThemeDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory keeps the provider objects it is handed, so a field must be
     * assigned before the line that passes it along, or the factory would hold null and fail on
     * first use. Nothing is fetched from the app component yet; every provider here is lazy.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // This adapter is shared by the model factory and the presenter factory below.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.themeDetailModelProvider =
                DoubleCheck.provider(
                        ThemeDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module receives the cached model provider, so its provide method works on the one
        // model built above.
        this.provideThemeDetailModelProvider =
                DoubleCheck.provider(
                        ThemeDetailModule_ProvideThemeDetailModelFactory.create(builder.themeDetailModule, themeDetailModelProvider));
        this.provideThemeDetailViewProvider =
                DoubleCheck.provider(ThemeDetailModule_ProvideThemeDetailViewFactory.create(builder.themeDetailModule));
        // These two adapters feed only the presenter, so they are created just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.themeDetailPresenterProvider =
                DoubleCheck.provider(
                        ThemeDetailPresenter_Factory.create(
                                provideThemeDetailModelProvider,
                                provideThemeDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Each overload delegates to a typed helper and ignores the instance it returns.
     */
    @Override
    public void inject(ThemeDetailFragment themeDetailFragment) {
        injectThemeDetailFragment(themeDetailFragment);
    }

    @Override
    public void inject(ThemeDetailStyleBottomLoadFragment themeDetailStyleBottomLoadFragment) {
        injectThemeDetailStyleBottomLoadFragment(themeDetailStyleBottomLoadFragment);
    }

    @Override
    public void inject(ThemeDetailTimeNewsFragment themeDetailTimeNewsFragment) {
        injectThemeDetailTimeNewsFragment(themeDetailTimeNewsFragment);
    }

    @Override
    public void inject(ThemeDetailUnLoadFragment themeDetailUnLoadFragment) {
        injectThemeDetailUnLoadFragment(themeDetailUnLoadFragment);
    }

    /**
     * The get() here triggers the whole chain on first use: presenter, then model and view, then
     * the app component lookups; a null from the app component shows up as a NullPointerException
     * at this call.
     */
    private ThemeDetailFragment injectThemeDetailFragment(ThemeDetailFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, themeDetailPresenterProvider.get());
        return instance;
    }

    private ThemeDetailStyleBottomLoadFragment injectThemeDetailStyleBottomLoadFragment(ThemeDetailStyleBottomLoadFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, themeDetailPresenterProvider.get());
        return instance;
    }

    private ThemeDetailTimeNewsFragment injectThemeDetailTimeNewsFragment(ThemeDetailTimeNewsFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, themeDetailPresenterProvider.get());
        return instance;
    }

    private ThemeDetailUnLoadFragment injectThemeDetailUnLoadFragment(ThemeDetailUnLoadFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, themeDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Asks the app component on every get() without keeping a copy; Preconditions.checkNotNull
     * turns a null answer into a NullPointerException carrying the message below.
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
     * Same pattern for the repository manager, which is read when the model is first built.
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
     * Collects the two required inputs; setters may be called in any order, and calling one twice
     * replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ThemeDetailModule themeDetailModule;

        private Builder() {
        }

        /**
         * The module is checked first, so when both inputs are missing the exception names the
         * module; either gap throws IllegalStateException rather than producing a component with
         * null dependencies.
         */
        public ThemeDetailComponent build() {
            if (themeDetailModule == null) {
                throw new IllegalStateException(ThemeDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerThemeDetailComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so build() sees null only when this
         * setter was never called.
         */
        public Builder themeDetailModule(ThemeDetailModule themeDetailModule) {
            this.themeDetailModule = Preconditions.checkNotNull(themeDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
