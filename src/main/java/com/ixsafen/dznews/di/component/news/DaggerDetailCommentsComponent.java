/*
 * Wires a comments presenter and its dependencies into one activity and two fragments, drawing
 * shared services from an AppComponent. A caller gets a Builder, supplies a DetailCommentsModule
 * and an AppComponent, and calls build; the private constructor then runs initialize once, which
 * links providers from the AppComponent adapters through the model, module and presenter
 * factories. Each inject call sets the target's mPresenter from the same memoized presenter
 * provider, so every target injected through one component instance receives the same presenter
 * object.
 */
package com.ixsafen.dznews.di.component.news;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule_ProvideDetailCommentsModelFactory;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule_ProvideDetailCommentsViewFactory;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel_Factory;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.DetailCommentFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramCommentFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerDetailCommentsComponent implements DetailCommentsComponent {
    /**
     * Adapters that read shared services from the AppComponent; they cache nothing and call the
     * matching AppComponent method anew on each get.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized provider of the concrete model: the first get builds it from the repository
     * manager, Gson and Application, and every later get returns that same object.
     */
    private Provider<DetailCommentsModel> detailCommentsModelProvider;

    /**
     * The model as seen through the contract interface, produced by the module from the concrete
     * model; also memoized, so the module method runs at most once per component.
     */
    private Provider<DetailCommentsContract.Model> provideDetailCommentsModelProvider;

    /**
     * View supplied by the module; memoized, so the module is asked for the view at most once per
     * component.
     */
    private Provider<DetailCommentsContract.View> provideDetailCommentsViewProvider;

    /**
     * Root provider read by all three inject paths; wrapping it in DoubleCheck makes the presenter
     * one instance per component rather than one per injected target.
     */
    private Provider<DetailCommentsPresenter> detailCommentsPresenterProvider;

    /**
     * Private so instances come only from Builder.build, which has already checked that both
     * inputs are set.
     */
    private DaggerDetailCommentsComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating a component; nothing is validated until build is called on the
     * returned Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Providers are assigned in dependency order: each factory call captures the provider
        // objects passed to it at that moment, so a field still null here would be handed on as
        // null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck wraps the model factory so the model is created lazily on first demand and
        // then cached; initialize itself only links providers and builds no model or presenter.
        this.detailCommentsModelProvider =
                DoubleCheck.provider(
                        DetailCommentsModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module turns the concrete model into the contract type; it reads the module instance
        // from the builder, which build has already verified is non-null.
        this.provideDetailCommentsModelProvider =
                DoubleCheck.provider(
                        DetailCommentsModule_ProvideDetailCommentsModelFactory.create(builder.detailCommentsModule, detailCommentsModelProvider));
        this.provideDetailCommentsViewProvider =
                DoubleCheck.provider(DetailCommentsModule_ProvideDetailCommentsViewFactory.create(builder.detailCommentsModule));
        // These two adapters are needed only by the presenter factory, so they are created just
        // before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter receives model, view, error handler, Application and app manager in this
        // argument order; the Application adapter is shared with the model factory above. Example:
        // the first inject call triggers presenter creation, which in turn builds the model and
        // asks the module for the view; a second inject on the same component returns the cached
        // presenter without touching any factory.
        this.detailCommentsPresenterProvider =
                DoubleCheck.provider(
                        DetailCommentsPresenter_Factory.create(
                                provideDetailCommentsModelProvider,
                                provideDetailCommentsViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Public entry for the comment fragment; it delegates to the private helper and ignores the
     * helper's return value.
     */
    @Override
    public void inject(DetailCommentFragment detailCommentFragment) {
        injectDetailCommentFragment(detailCommentFragment);
    }

    @Override
    public void inject(DetailCommentsActivity detailCommentsActivity) {
        injectDetailCommentsActivity(detailCommentsActivity);
    }

    @Override
    public void inject(ProgramCommentFragment programCommentFragment) {
        injectProgramCommentFragment(programCommentFragment);
    }

    /**
     * Sets the fragment's mPresenter through the base fragment's members injector, pulling the
     * shared presenter from the memoized provider.
     */
    private DetailCommentFragment injectDetailCommentFragment(DetailCommentFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, detailCommentsPresenterProvider.get());
        return instance;
    }

    /**
     * Activities go through the base activity injector instead of the fragment one, yet receive
     * the same presenter instance as both fragments.
     */
    private DetailCommentsActivity injectDetailCommentsActivity(DetailCommentsActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, detailCommentsPresenterProvider.get());
        return instance;
    }

    private ProgramCommentFragment injectProgramCommentFragment(ProgramCommentFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, detailCommentsPresenterProvider.get());
        return instance;
    }

    /**
     * Bridges AppComponent.appManager into a Provider; checkNotNull turns a null result into a
     * NullPointerException carrying the given message at the moment get is called.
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
     * Same bridge for the error handler; the value is fetched when the presenter is first built,
     * not when initialize runs.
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
     * Collects the two required inputs; both start null, and build refuses to proceed while either
     * is still null.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private DetailCommentsModule detailCommentsModule;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so when both are missing the exception names
         * the module.
         */
        public DetailCommentsComponent build() {
            if (detailCommentsModule == null) {
                throw new IllegalStateException(DetailCommentsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailCommentsComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so the checks in build only catch
         * setters that were never called; calling it twice keeps the last module.
         */
        public Builder detailCommentsModule(DetailCommentsModule detailCommentsModule) {
            this.detailCommentsModule = Preconditions.checkNotNull(detailCommentsModule);
            return this;
        }

        /**
         * Same contract as the module setter: null is rejected immediately and a repeat call
         * replaces the earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
