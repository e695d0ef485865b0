/*
 * Binds the FindPwd contract for Dagger: the view comes from the constructor argument, and the
 * model is a FindPwdModel taken from the graph and exposed as FindPwdContract.Model.
 */
package com.ixsafen.dznews.di.module.login;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPwdModule {
    private FindPwdContract.View view;

    public FindPwdModule(FindPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FindPwdContract.View provideFindPwdView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FindPwdContract.Model provideFindPwdModel(FindPwdModel model) {
        return model;
    }
}
