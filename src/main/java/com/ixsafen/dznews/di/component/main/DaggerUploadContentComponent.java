/*
 * Supplies one UploadContentPresenter to seven screens, four activities and three fragments, from
 * an UploadContentModule and an AppComponent. The Builder checks both inputs, and initialize
 * connects AppComponent adapters to a memoized model, the module's memoized Model and View
 * bindings, and a memoized presenter. Each inject overload routes to a helper that fetches from
 * that one presenter provider. Activities receive it through the base activity's members injector,
 * fragments through the base fragment's. Within a single component instance, every screen injected
 * shares the same presenter, model and view, all created on the first injection.
 */
package com.ixsafen.dznews.di.component.main;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.di.module.main.UploadContentModule_ProvideUploadContentModelFactory;
import com.ixsafen.dznews.di.module.main.UploadContentModule_ProvideUploadContentViewFactory;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel_Factory;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitContactActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitPhotoActivity;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerUploadContentComponent implements UploadContentComponent {
    /**
     * These adapters forward each get() to the AppComponent and store nothing.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The model is cached by DoubleCheck, so all seven injection targets end up behind one model
     * instance.
     */
    private Provider<UploadContentModel> uploadContentModelProvider;

    private Provider<UploadContentContract.Model> provideUploadContentModelProvider;

    /**
     * The single View binding from the module is shared by every screen injected here, activity or
     * fragment.
     */
    private Provider<UploadContentContract.View> provideUploadContentViewProvider;

    /**
     * One cached presenter provider backs all seven inject methods.
     */
    private Provider<UploadContentPresenter> uploadContentPresenterProvider;

    /**
     * Only Builder.build() calls this, after both the module and the AppComponent have been
     * checked.
     */
    private DaggerUploadContentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The three adapters given here are read only when the model is first needed, which
        // happens on the first injection.
        this.uploadContentModelProvider =
                DoubleCheck.provider(
                        UploadContentModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the cached model in the module's contract-typed binding. The module comes straight
        // from the builder and is known to be non-null.
        this.provideUploadContentModelProvider =
                DoubleCheck.provider(
                        UploadContentModule_ProvideUploadContentModelFactory.create(builder.uploadContentModule, uploadContentModelProvider));
        this.provideUploadContentViewProvider =
                DoubleCheck.provider(UploadContentModule_ProvideUploadContentViewFactory.create(builder.uploadContentModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter combines both module bindings with three app-level adapters. DoubleCheck
        // makes its construction happen once per component.
        this.uploadContentPresenterProvider =
                DoubleCheck.provider(
                        UploadContentPresenter_Factory.create(
                                provideUploadContentModelProvider,
                                provideUploadContentViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Each public overload forwards to a private helper and ignores the returned instance. Only
     * the helper does any work.
     */
    @Override
    public void inject(EditorDetailActivity editorDetailActivity) {
        injectEditorDetailActivity(editorDetailActivity);
    }

    /**
     * Fragments and activities use the same presenter provider; only the members injector differs.
     */
    @Override
    public void inject(NavigatorBurstFragment navigatorBurstFragment) {
        injectNavigatorBurstFragment(navigatorBurstFragment);
    }

    @Override
    public void inject(NavigatorEditorFragment navigatorEditorFragment) {
        injectNavigatorEditorFragment(navigatorEditorFragment);
    }

    @Override
    public void inject(NavigatorPokeFragment navigatorPokeFragment) {
        injectNavigatorPokeFragment(navigatorPokeFragment);
    }

    @Override
    public void inject(PokeDetailActivity pokeDetailActivity) {
        injectPokeDetailActivity(pokeDetailActivity);
    }

    @Override
    public void inject(SubmitContactActivity submitContactActivity) {
        injectSubmitContactActivity(submitContactActivity);
    }

    @Override
    public void inject(SubmitPhotoActivity submitPhotoActivity) {
        injectSubmitPhotoActivity(submitPhotoActivity);
    }

    private EditorDetailActivity injectEditorDetailActivity(EditorDetailActivity instance) {
        // The activity path uses HBaseActivity_MembersInjector, unlike the fragment helpers below,
        // which use HBaseFragment_MembersInjector.
        HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private NavigatorBurstFragment injectNavigatorBurstFragment(NavigatorBurstFragment instance) {
        // Example: injecting NavigatorBurstFragment first builds model, view and presenter.
        // Injecting SubmitPhotoActivity afterwards from the same component reuses that presenter.
        HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private NavigatorEditorFragment injectNavigatorEditorFragment(NavigatorEditorFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private NavigatorPokeFragment injectNavigatorPokeFragment(NavigatorPokeFragment instance) {
        // Same presenter as the other two navigator fragments, through the fragment members
        // injector.
        HBaseFragment_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private PokeDetailActivity injectPokeDetailActivity(PokeDetailActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private SubmitContactActivity injectSubmitContactActivity(SubmitContactActivity instance) {
        // Another activity sharing the one presenter. A separate presenter requires a separate
        // component instance.
        HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private SubmitPhotoActivity injectSubmitPhotoActivity(SubmitPhotoActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, uploadContentPresenterProvider.get());
        return instance;
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null app manager is reported with NullPointerException and this message on the
            // first presenter creation, not at build() time.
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
            // Each get() calls appComponent.rxErrorHandler() again. The presenter's DoubleCheck
            // means this normally runs once per component.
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
            // This adapter is shared by the model and presenter factories, so a null Application
            // fails whichever is created first.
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
            // The repository manager is checked for null each time it is fetched. Here that is
            // when the model is first built.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both fields start null. Each must be set through its setter before build() accepts the
     * builder.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private UploadContentModule uploadContentModule;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming the first missing input, checking the
         * module before the AppComponent.
         */
        public UploadContentComponent build() {
            if (uploadContentModule == null) {
                throw new IllegalStateException(UploadContentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadContentComponent(this);
        }

        public Builder uploadContentModule(UploadContentModule uploadContentModule) {
            // A null argument throws NullPointerException immediately, keeping the null out of
            // build().
            this.uploadContentModule = Preconditions.checkNotNull(uploadContentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Returns the builder for chaining. Calling it twice keeps the last AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
