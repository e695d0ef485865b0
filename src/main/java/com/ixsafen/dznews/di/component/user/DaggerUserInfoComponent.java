/*
 * Supplies one UserInfoPresenter to four activities and two fragments: ModifyPhoneActivity,
 * ModifyPwdActivity, ModifyUserNameActivity and UserInfoActivity through
 * HBaseActivity_MembersInjector, and TabMyFragment and TabNmMyFragment through
 * HBaseFragment_MembersInjector. A Builder takes a UserInfoModule and an AppComponent, build()
 * checks both, and initialize() links the providers once. The AppComponent accessors feed
 * UserInfoModel, the module adapts it to the contract Model and supplies the View, and those with
 * the error handler, application and app manager feed UserInfoPresenter. Every screen injected by
 * one component object receives the same cached presenter, which is created on the first inject.
 */
package com.ixsafen.dznews.di.component.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.google.gson.Gson;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.di.module.user.UserInfoModule_ProvideUserInfoModelFactory;
import com.ixsafen.dznews.di.module.user.UserInfoModule_ProvideUserInfoViewFactory;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel;
import com.ixsafen.dznews.mvp.model.data.user.UserInfoModel_Factory;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter_Factory;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPhoneActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPwdActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyUserNameActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerUserInfoComponent implements UserInfoComponent {
    /**
     * This and the next four fields are uncached: each get() asks AppComponent again, so these
     * values are not pinned to this component.
     */
    private AppManagerProvider appManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private GsonProvider gsonProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Cached by DoubleCheck; one UserInfoModel per component object, built on first use.
     */
    private Provider<UserInfoModel> userInfoModelProvider;

    private Provider<UserInfoContract.Model> provideUserInfoModelProvider;

    /**
     * Cached View from UserInfoModule; since it comes from the module and not from the injected
     * screen, every screen's presenter talks to this single View.
     */
    private Provider<UserInfoContract.View> provideUserInfoViewProvider;

    /**
     * Cached, so all six injection targets share one UserInfoPresenter per component; to give a
     * screen its own presenter, build a separate component for it.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    /**
     * Private; reached only from Builder.build() after both inputs have passed the null checks.
     */
    private DaggerUserInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is assigned before any create() call that uses it, because create() captures the
     * current field value; assigning a provider below its use would give that factory a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.userInfoModelProvider =
                DoubleCheck.provider(
                        UserInfoModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module adapts the concrete UserInfoModel to UserInfoContract.Model; caching means
        // the module method runs at most once per component.
        this.provideUserInfoModelProvider =
                DoubleCheck.provider(
                        UserInfoModule_ProvideUserInfoModelFactory.create(builder.userInfoModule, userInfoModelProvider));
        this.provideUserInfoViewProvider =
                DoubleCheck.provider(UserInfoModule_ProvideUserInfoViewFactory.create(builder.userInfoModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The same Application provider given to the model is passed here again, so both ask
        // AppComponent independently.
        this.userInfoPresenterProvider =
                DoubleCheck.provider(
                        UserInfoPresenter_Factory.create(
                                provideUserInfoModelProvider,
                                provideUserInfoViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                appManagerProvider));
    }

    /**
     * The activity overloads below route to HBaseActivity_MembersInjector, and the two fragment
     * overloads route to HBaseFragment_MembersInjector, matching each target's base type.
     */
    @Override
    public void inject(ModifyPhoneActivity modifyPhoneActivity) {
        injectModifyPhoneActivity(modifyPhoneActivity);
    }

    @Override
    public void inject(ModifyPwdActivity modifyPwdActivity) {
        injectModifyPwdActivity(modifyPwdActivity);
    }

    @Override
    public void inject(ModifyUserNameActivity modifyUserNameActivity) {
        injectModifyUserNameActivity(modifyUserNameActivity);
    }

    @Override
    public void inject(TabMyFragment tabMyFragment) {
        injectTabMyFragment(tabMyFragment);
    }

    @Override
    public void inject(TabNmMyFragment tabNmMyFragment) {
        injectTabNmMyFragment(tabNmMyFragment);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        injectUserInfoActivity(userInfoActivity);
    }

    /**
     * The first inject of any target builds the model, View and presenter; later injects, of any
     * of the six types, reuse them.
     */
    private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    private ModifyUserNameActivity injectModifyUserNameActivity(ModifyUserNameActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    /**
     * Fragments get the same presenter object as the activities injected by this component.
     */
    private TabMyFragment injectTabMyFragment(TabMyFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    private TabNmMyFragment injectTabNmMyFragment(TabNmMyFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
        HBaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    /**
     * Throws NullPointerException with the given message when appComponent.appManager() returns
     * null, which surfaces while the presenter is first being built.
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
     * Shared by the model and presenter factories; each get() repeats the
     * appComponent.application() call.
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
     * Only the model factory receives Gson.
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
     * Given only to UserInfoModel_Factory; the presenter does not receive the repository manager
     * directly.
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
     * Collects the two required inputs; a setter may be called more than once and the last value
     * wins.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private UserInfoModule userInfoModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the exception names
         * UserInfoModule.
         */
        public UserInfoComponent build() {
            if (userInfoModule == null) {
                throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build() only detects a setter that
         * was never called.
         */
        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
