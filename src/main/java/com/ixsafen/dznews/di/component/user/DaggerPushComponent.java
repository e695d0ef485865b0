/*
 * Puts a PushPresenter into MessagePushFragment and MessageReplyFragment through
 * HBaseFragment_MembersInjector.injectMPresenter. A Builder collects a PushModule and an
 * AppComponent, and build() checks both before calling the private constructor, which runs
 * initialize() once to chain providers. The AppComponent accessors feed PushModel, PushModule
 * turns that into the contract Model and supplies the View, and those plus the error handler,
 * application and app manager feed PushPresenter. Nothing is constructed until the first inject
 * call asks the presenter provider for a value. From then on each cached provider keeps its single
 * instance for the life of this component object.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.di.module.user.PushModule_ProvidePushModelFactory;
import com.ixsafen.dznews.di.module.user.PushModule_ProvidePushViewFactory;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;
import com.ixsafen.dznews.mvp.model.data.user.PushModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerPushComponent implements PushComponent {
    /**
     * This and the next four fields wrap AppComponent accessors without caching: every get() calls
     * the AppComponent method again and passes its result straight through.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds a PushModel and every later get() on this
     * component returns that same object.
     */
    private Provider<PushModel> pushModelProvider;

    private Provider<PushContract.Model> providePushModelProvider;

    private Provider<PushContract.View> providePushViewProvider;

    private Provider<PushPresenter> pushPresenterProvider;

    /**
     * Only reachable from Builder.build(), which has already rejected a missing module or
     * AppComponent, so initialize() never reads a null from either builder field.
     */
    private DaggerPushComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is stored in a field before it is handed to the next create() call, because
     * create() receives the field's value at that moment; moving, for example, the
     * rxErrorHandlerProvider assignment below the presenter line would pass the presenter factory
     * a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The same uncached Application provider is given to both the model factory and the
        // presenter factory.
        this.pushModelProvider =
                DoubleCheck.provider(
                        PushModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.providePushModelProvider =
                DoubleCheck.provider(
                        PushModule_ProvidePushModelFactory.create(builder.pushModule, pushModelProvider));
        // The View depends only on builder.pushModule; being cached, the View the presenter gets
        // is whatever PushModule returns on the first request.
        this.providePushViewProvider =
                DoubleCheck.provider(PushModule_ProvidePushViewFactory.create(builder.pushModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Also cached: injecting a MessagePushFragment and then a MessageReplyFragment through the
        // same component gives both the very same PushPresenter, while building a second component
        // gives a new one.
        this.pushPresenterProvider =
                DoubleCheck.provider(
                        PushPresenter_Factory.create(
                                providePushModelProvider,
                                providePushViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(MessagePushFragment messagePushFragment) {
        injectMessagePushFragment(messagePushFragment);
    }

    @Override
    public void inject(MessageReplyFragment messageReplyFragment) {
        injectMessageReplyFragment(messageReplyFragment);
    }

    /**
     * Sets the mPresenter member declared on the fragment base type; the first such call in this
     * component's life is what actually constructs the model, View and presenter.
     */
    private MessagePushFragment injectMessagePushFragment(MessagePushFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, pushPresenterProvider.get());
        return instance;
    }

    /**
     * Same path as the push fragment, so both fragment types end up holding one shared presenter.
     */
    private MessageReplyFragment injectMessageReplyFragment(MessageReplyFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, pushPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts one AppComponent accessor to Provider; get() throws NullPointerException with the
     * given message when the accessor returns null, so a null never reaches the model or
     * presenter.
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
     * Only the model factory receives Gson; the presenter factory is not given it.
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
     * Only handed to PushModel_Factory, not to the presenter factory.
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
     * Both setters must be called before build(); a setter can be called again and the last value
     * wins.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private PushModule pushModule;

        private Builder() {
        }

        /**
         * The module is checked first, so when neither value was set the exception names
         * PushModule.
         */
        public PushComponent build() {
            if (pushModule == null) {
                throw new IllegalStateException(PushModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPushComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so the null check in build() only
         * catches a setter that was never called.
         */
        public Builder pushModule(PushModule pushModule) {
            this.pushModule = Preconditions.checkNotNull(pushModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
