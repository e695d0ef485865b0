/*
 * Creates the video detail screen's model, view and presenter and injects the presenter into its
 * activity. The Builder must receive an app-level component and a screen module before build();
 * initialize() links adapters over the app component to a cached model, passes it through the
 * module to get the contract model, takes the view from the module and combines both with the
 * error handler, Application and app manager into a cached presenter. The first inject call drives
 * all construction.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.VideoDetailModule;
import com.ixsafen.dznews.di.module.news.VideoDetailModule_ProvideVideoDetailModelFactory;
import com.ixsafen.dznews.di.module.news.VideoDetailModule_ProvideVideoDetailViewFactory;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.VideoDetailPresenter;
import com.ixsafen.dznews.mvp.presenter.news.VideoDetailPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance owns its own cached presenter, model and view.
 */
@SuppressWarnings("all")
public final class DaggerVideoDetailComponent implements VideoDetailComponent {
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The first get() builds the model from the repository manager, Gson and Application; later
     * calls return that object.
     */
    private Provider<VideoDetailModel> videoDetailModelProvider;

    private Provider<VideoDetailContract.Model> provideVideoDetailModelProvider;

    /**
     * The view is cached as well, so the presenter and any later lookup share one view reference.
     */
    private Provider<VideoDetailContract.View> provideVideoDetailViewProvider;

    /**
     * Cached per component, so injecting twice through the same component gives the same
     * presenter.
     */
    private Provider<VideoDetailPresenter> videoDetailPresenterProvider;

    /**
     * Only Builder.build() calls this, after checking both inputs.
     */
    private DaggerVideoDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories keep the provider references they receive, so each provider field has to be set
     * before it is passed on; assigning one later would leave the factory with null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.videoDetailModelProvider =
                DoubleCheck.provider(
                        VideoDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module takes the model provider rather than a model, so nothing is built until the
        // presenter needs it.
        this.provideVideoDetailModelProvider =
                DoubleCheck.provider(
                        VideoDetailModule_ProvideVideoDetailModelFactory.create(builder.videoDetailModule, videoDetailModelProvider));
        this.provideVideoDetailViewProvider =
                DoubleCheck.provider(VideoDetailModule_ProvideVideoDetailViewFactory.create(builder.videoDetailModule));
        // These two adapters serve only the presenter and are created right before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.videoDetailPresenterProvider =
                DoubleCheck.provider(
                        VideoDetailPresenter_Factory.create(
                                provideVideoDetailModelProvider,
                                provideVideoDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(VideoDetailActivity videoDetailActivity) {
        injectVideoDetailActivity(videoDetailActivity);
    }

    /**
     * This get() causes the first real construction; a null from any app component method appears
     * here as a NullPointerException.
     */
    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, videoDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Queries the app component on every get(); a null answer becomes a NullPointerException with
     * the message below.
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
     * Reached once per component through the cached model provider.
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
     * Holds the two required inputs; the setters may be called in any order.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private VideoDetailModule videoDetailModule;

        private Builder() {
        }

        /**
         * Checks the module before the app component, so the module is named when both are absent;
         * a missing input throws IllegalStateException.
         */
        public VideoDetailComponent build() {
            if (videoDetailModule == null) {
                throw new IllegalStateException(VideoDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoDetailComponent(this);
        }

        /**
         * Fails fast on null with a NullPointerException.
         */
        public Builder videoDetailModule(VideoDetailModule videoDetailModule) {
            this.videoDetailModule = Preconditions.checkNotNull(videoDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
