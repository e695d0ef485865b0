/*
 * Provides MineCommentActivity with a CommentListPresenter. The Builder gathers an AppComponent
 * and a CommentListModule, build() requires both, and initialize links providers so that
 * CommentListModel is made from the repository manager, Gson and Application, the module supplies
 * the contract model and the view, and the presenter is assembled from those plus the error
 * handler, Application and app manager. inject retrieves the presenter and sets it on the activity
 * through the base activity's injector. DoubleCheck wrappers make each built object a single
 * instance per component.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.user.CommentListModule;
import com.ixsafen.dznews.di.module.user.CommentListModule_ProvideCommentListModelFactory;
import com.ixsafen.dznews.di.module.user.CommentListModule_ProvideCommentListViewFactory;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements CommentListComponent; constructed only through builder() and Builder.build().
 */
@SuppressWarnings("all")
public final class DaggerCommentListComponent implements CommentListComponent {
    /**
     * The five wrapper fields that open the class forward to AppComponent on each get() and store
     * no result.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * The four providers from here on cache through DoubleCheck: created on the first get(),
     * reused afterwards by this component.
     */
    private Provider<CommentListModel> commentListModelProvider;

    /**
     * CommentListModule turns the concrete CommentListModel into this contract type; the presenter
     * depends only on the contract.
     */
    private Provider<CommentListContract.Model> provideCommentListModelProvider;

    /**
     * Built from the module alone, so the view is whatever the CommentListModule given to the
     * builder supplies.
     */
    private Provider<CommentListContract.View> provideCommentListViewProvider;

    private Provider<CommentListPresenter> commentListPresenterProvider;

    /**
     * Private; Builder.build() ensures both inputs are non-null before initialize dereferences the
     * builder's fields.
     */
    private DaggerCommentListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A new builder means a new component and a new cached presenter; one component keeps one
     * presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Nothing is built yet; the model is first constructed when the presenter chain is
        // requested during inject.
        this.commentListModelProvider =
                DoubleCheck.provider(
                        CommentListModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideCommentListModelProvider =
                DoubleCheck.provider(
                        CommentListModule_ProvideCommentListModelFactory.create(builder.commentListModule, commentListModelProvider));
        this.provideCommentListViewProvider =
                DoubleCheck.provider(CommentListModule_ProvideCommentListViewFactory.create(builder.commentListModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // applicationProvider feeds both this factory and the model factory; because it does not
        // cache, AppComponent.application() is called once for each of the two objects.
        this.commentListPresenterProvider =
                DoubleCheck.provider(
                        CommentListPresenter_Factory.create(
                                provideCommentListModelProvider,
                                provideCommentListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * Example: the first inject on a fresh component builds CommentListModel, the module's model
     * and view, and the presenter, then assigns it; a second inject on the same component gets
     * that same presenter.
     */
    @Override
    public void inject(MineCommentActivity mineCommentActivity) {
        injectMineCommentActivity(mineCommentActivity);
    }

    private MineCommentActivity injectMineCommentActivity(MineCommentActivity instance) {
        // Sets the mPresenter member via HBaseActivity's injector; the get() call here triggers
        // the lazy construction on first use.
        HBaseActivity_MembersInjector.injectMPresenter(instance, commentListPresenterProvider.get());
        return instance;
    }

    /**
     * Forwards to AppComponent.appManager(); a null return becomes a NullPointerException with the
     * given message.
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
     * Forwards to AppComponent.rxErrorHandler() under the same null check; used only by the
     * presenter factory.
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
     * Forwards to AppComponent.application(); consumed by both the model and presenter factories.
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
     * Forwards to AppComponent.gson() for the CommentListModel factory.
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
     * Forwards to AppComponent.repositoryManager() for the CommentListModel factory.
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
     * Collects both inputs; null is rejected by each setter, and a missing input is rejected by
     * build().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private CommentListModule commentListModule;

        private Builder() {
        }

        public CommentListComponent build() {
            // The module is tested first, so when nothing was set the error names
            // CommentListModule.
            if (commentListModule == null) {
                throw new IllegalStateException(CommentListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommentListComponent(this);
        }

        /**
         * Chainable; calling it twice keeps only the second module.
         */
        public Builder commentListModule(CommentListModule commentListModule) {
            this.commentListModule = Preconditions.checkNotNull(commentListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
