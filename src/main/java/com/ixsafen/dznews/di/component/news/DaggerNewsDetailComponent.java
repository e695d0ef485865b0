/*
 * Supplies a news-detail presenter to one activity and one fragment, using services from an
 * AppComponent. A caller obtains a Builder, sets a NewsDetailModule and an AppComponent, and calls
 * build, after which the constructor runs initialize to chain AppComponent adapters into a
 * memoized model, the module's model and view bindings, and a memoized presenter. Both inject
 * methods read that presenter provider, so the activity and fragment injected by one component
 * instance share one presenter object.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.di.module.news.NewsDetailModule_ProvideNewsDetailModelFactory;
import com.ixsafen.dznews.di.module.news.NewsDetailModule_ProvideNewsDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerNewsDetailComponent implements NewsDetailComponent {
    /**
     * Adapters forwarding to the AppComponent's service methods; they store only the AppComponent
     * reference and fetch the service on each get.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Concrete model built on first demand from repository manager, Gson and Application, then
     * cached by DoubleCheck.
     */
    private Provider<NewsDetailModel> newsDetailModelProvider;

    /**
     * Contract-typed model produced by the module from the concrete model; memoized, so the module
     * method is invoked at most once.
     */
    private Provider<NewsDetailContract.Model> provideNewsDetailModelProvider;

    /**
     * View from the module, memoized so every consumer in this component sees the same view
     * object.
     */
    private Provider<NewsDetailContract.View> provideNewsDetailViewProvider;

    /**
     * Single presenter shared by both inject paths; without the DoubleCheck wrapper each inject
     * would build its own presenter, model chain excepted.
     */
    private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

    /**
     * Constructed only by Builder.build once both required inputs are present.
     */
    private DaggerNewsDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Links providers without creating objects; the model, view and presenter come into being on
     * the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each factory captures the provider field values it is given, so providers are assigned
        // before the factories that use them.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The Application adapter created just above is reused here and again by the presenter
        // factory.
        this.newsDetailModelProvider =
                DoubleCheck.provider(
                        NewsDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module instance read from the builder is non-null because build checked it before
        // calling the constructor.
        this.provideNewsDetailModelProvider =
                DoubleCheck.provider(
                        NewsDetailModule_ProvideNewsDetailModelFactory.create(builder.newsDetailModule, newsDetailModelProvider));
        this.provideNewsDetailViewProvider =
                DoubleCheck.provider(NewsDetailModule_ProvideNewsDetailViewFactory.create(builder.newsDetailModule));
        // Only the presenter depends on these two adapters, so they are created just ahead of it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Presenter arguments are model, view, error handler, Application and app manager, in that
        // order. Example: injecting the activity first builds model, view and presenter; injecting
        // the fragment afterwards through the same component returns that same presenter with no
        // new construction.
        this.newsDetailPresenterProvider =
                DoubleCheck.provider(
                        NewsDetailPresenter_Factory.create(
                                provideNewsDetailModelProvider,
                                provideNewsDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Public entry for the activity; delegates and ignores the helper's return value.
     */
    @Override
    public void inject(NewsDetailActivity newsDetailActivity) {
        injectNewsDetailActivity(newsDetailActivity);
    }

    @Override
    public void inject(NewsDetailFragment newsDetailFragment) {
        injectNewsDetailFragment(newsDetailFragment);
    }

    /**
     * Uses the base activity members injector to set mPresenter on the activity.
     */
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Uses the base fragment members injector, but draws from the same presenter provider as the
     * activity path.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, newsDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Forwards to AppComponent.appManager; a null result raises a NullPointerException with the
     * given message when get runs.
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
     * Forwards to AppComponent.rxErrorHandler with the same null check, evaluated when the
     * presenter is first created.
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
     * Gathers the module and AppComponent; both are required and start null.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private NewsDetailModule newsDetailModule;

        private Builder() {
        }

        /**
         * Validates the module first, then the AppComponent, so with both missing the message
         * names the module.
         */
        public NewsDetailComponent build() {
            if (newsDetailModule == null) {
                throw new IllegalStateException(NewsDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewsDetailComponent(this);
        }

        /**
         * Null is rejected right away with a NullPointerException; calling again replaces the
         * stored module.
         */
        public Builder newsDetailModule(NewsDetailModule newsDetailModule) {
            this.newsDetailModule = Preconditions.checkNotNull(newsDetailModule);
            return this;
        }

        /**
         * Mirrors the module setter: immediate null rejection, last value wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
