/*
 * Supplies the media tab's presenter to TabMediaFragment through a chain of Dagger providers. The
 * Builder requires a MediaModule and an AppComponent, and build throws an IllegalStateException
 * when either is missing. initialize wraps the AppComponent's repository manager, Gson,
 * Application, error handler and app manager accessors as providers. It then links the MediaModel
 * factory, the module's model and view methods, and the presenter factory in dependency order.
 * Nothing but providers is created until inject first requests the presenter; after that, the
 * memoized providers return the same presenter, model and view for this component instance.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.MediaModule;
import com.ixsafen.dznews.di.module.main.MediaModule_ProvideMediaModelFactory;
import com.ixsafen.dznews.di.module.main.MediaModule_ProvideMediaViewFactory;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter;
import com.ixsafen.dznews.mvp.presenter.main.MediaPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerMediaComponent implements MediaComponent {
    /**
     * These wrappers are not cached, so each get call goes back to the AppComponent.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The concrete MediaModel, created once from the repository manager, Gson and Application; the
     * module consumes it.
     */
    private Provider<MediaModel> mediaModelProvider;

    /**
     * The presenter receives the model in this contract form, which the module derives from
     * mediaModelProvider.
     */
    private Provider<MediaContract.Model> provideMediaModelProvider;

    /**
     * The module builds the view without any other provider.
     */
    private Provider<MediaContract.View> provideMediaViewProvider;

    /**
     * Memoized, so one presenter serves every inject call on this component.
     */
    private Provider<MediaPresenter> mediaPresenterProvider;

    /**
     * Reachable only through Builder.build, so both inputs are non-null here.
     */
    private DaggerMediaComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These come first because the model factory captures their references at creation;
        // swapping the order would give it null fields.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.mediaModelProvider =
                DoubleCheck.provider(
                        MediaModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Depends on mediaModelProvider being assigned just above; the module's model method then
        // runs once and is cached.
        this.provideMediaModelProvider =
                DoubleCheck.provider(
                        MediaModule_ProvideMediaModelFactory.create(builder.mediaModule, mediaModelProvider));
        this.provideMediaViewProvider =
                DoubleCheck.provider(MediaModule_ProvideMediaViewFactory.create(builder.mediaModule));
        // Needed only by the presenter factory, so they are assigned just before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter is tied to the module's model and view rather than to mediaModelProvider
        // directly.
        this.mediaPresenterProvider =
                DoubleCheck.provider(
                        MediaPresenter_Factory.create(
                                provideMediaModelProvider,
                                provideMediaViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(TabMediaFragment tabMediaFragment) {
        // Injection changes the given fragment; the helper's returned reference is not used.
        injectTabMediaFragment(tabMediaFragment);
    }

    private TabMediaFragment injectTabMediaFragment(TabMediaFragment instance) {
        // The presenter chain is built at this first get, and later calls return the cached
        // instance.
        HBaseFragment_MembersInjector.injectMPresenter(instance, mediaPresenterProvider.get());
        return instance;
    }

    /**
     * Asks the AppComponent for the app manager on every get.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null result becomes a NullPointerException with this message when get is called,
            // not when build runs.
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
     * Used only by the model factory.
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
     * Used only by the model factory.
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
     * Setters accept the inputs in any order; calling one twice keeps the second value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MediaModule mediaModule;

        private Builder() {
        }

        public MediaComponent build() {
            // The module is checked before the AppComponent, so if both are missing the message
            // names MediaModule.
            if (mediaModule == null) {
                throw new IllegalStateException(MediaModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMediaComponent(this);
        }

        public Builder mediaModule(MediaModule mediaModule) {
            // A null module throws a NullPointerException immediately.
            this.mediaModule = Preconditions.checkNotNull(mediaModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent throws a NullPointerException immediately.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
