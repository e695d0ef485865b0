/*
 * Gives Dagger the Register screen's view, fixed at construction, and its model, a RegisterModel
 * resolved from the graph and returned under the RegisterContract.Model type.
 */
package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.data.login.RegisterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    /**
     * Activity-scoped, so one component yields one view binding.
     */
    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
