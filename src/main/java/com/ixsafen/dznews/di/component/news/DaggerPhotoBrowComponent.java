/*
 * Supplies a photo-browsing presenter to one activity, its only injection target, using shared
 * services from an AppComponent. The caller gets a Builder, sets a PhotoBrowModule and an
 * AppComponent, and calls build; the constructor then runs initialize, which chains AppComponent
 * adapters into a memoized model, the module's model and view bindings and a memoized presenter.
 * inject writes that presenter into the activity, and repeated injections through one component
 * instance reuse it.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule_ProvidePhotoBrowModelFactory;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule_ProvidePhotoBrowViewFactory;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPhotoBrowComponent implements PhotoBrowComponent {
    /**
     * Thin adapters over the AppComponent; each get asks the AppComponent again instead of keeping
     * a value.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Concrete model, built lazily from repository manager, Gson and Application on the first get
     * and cached afterwards.
     */
    private Provider<PhotoBrowModel> photoBrowModelProvider;

    /**
     * Contract-typed model produced by the module from the concrete model; memoized, so the module
     * method runs once at most.
     */
    private Provider<PhotoBrowContract.Model> providePhotoBrowModelProvider;

    /**
     * Module-supplied view, memoized so the module is asked for it only once per component.
     */
    private Provider<PhotoBrowContract.View> providePhotoBrowViewProvider;

    /**
     * Memoized presenter read by the inject path; reading it the first time triggers the model and
     * view providers too.
     */
    private Provider<PhotoBrowPresenter> photoBrowPresenterProvider;

    /**
     * Only Builder.build calls this, after checking both required inputs.
     */
    private DaggerPhotoBrowComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets up provider links only; no model, view or presenter is created until inject first asks
     * for the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Providers are assigned in dependency order because each factory call captures the
        // current field values passed to it.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.photoBrowModelProvider =
                DoubleCheck.provider(
                        PhotoBrowModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The builder's module instance is non-null here, as build rejected a missing module
        // before construction.
        this.providePhotoBrowModelProvider =
                DoubleCheck.provider(
                        PhotoBrowModule_ProvidePhotoBrowModelFactory.create(builder.photoBrowModule, photoBrowModelProvider));
        this.providePhotoBrowViewProvider =
                DoubleCheck.provider(PhotoBrowModule_ProvidePhotoBrowViewFactory.create(builder.photoBrowModule));
        // Created late since only the presenter factory consumes these two adapters.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Presenter arguments come in the order model, view, error handler, Application, app
        // manager. Example: the first inject creates model, view and presenter; a second inject
        // through the same component hands over the same presenter without rebuilding anything.
        this.photoBrowPresenterProvider =
                DoubleCheck.provider(
                        PhotoBrowPresenter_Factory.create(
                                providePhotoBrowModelProvider,
                                providePhotoBrowViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Public injection entry for the activity; delegates and discards the returned instance.
     */
    @Override
    public void inject(PhotoBrowActivity photoBrowActivity) {
        injectPhotoBrowActivity(photoBrowActivity);
    }

    /**
     * Assigns mPresenter through the base activity members injector.
     */
    private PhotoBrowActivity injectPhotoBrowActivity(PhotoBrowActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, photoBrowPresenterProvider.get());
        return instance;
    }

    /**
     * Wraps AppComponent.appManager; a null value fails with a NullPointerException and the given
     * message at get time.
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
     * Wraps AppComponent.rxErrorHandler with the same null check, applied when the presenter is
     * first created.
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
     * Holds the module and AppComponent until build; neither has a default.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private PhotoBrowModule photoBrowModule;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so the first missing input reported is the
         * module.
         */
        public PhotoBrowComponent build() {
            if (photoBrowModule == null) {
                throw new IllegalStateException(PhotoBrowModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoBrowComponent(this);
        }

        /**
         * Throws NullPointerException on a null module right away; a second call overwrites the
         * first module.
         */
        public Builder photoBrowModule(PhotoBrowModule photoBrowModule) {
            this.photoBrowModule = Preconditions.checkNotNull(photoBrowModule);
            return this;
        }

        /**
         * Same rule as the module setter: null fails immediately and the latest AppComponent is
         * kept.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
