/*
 * Supplies PhoneLogin contract bindings under ActivityScope: the one view instance the caller
 * passes at construction, and a PhoneLoginModel from the graph served as the contract's Model.
 */
package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneLoginModule {
    private PhoneLoginContract.View view;

    /**
     * Must be built with the view before the component is created, because Dagger cannot make the
     * view itself.
     */
    public PhoneLoginModule(PhoneLoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhoneLoginContract.View providePhoneLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhoneLoginContract.Model providePhoneLoginModel(PhoneLoginModel model) {
        return model;
    }
}
