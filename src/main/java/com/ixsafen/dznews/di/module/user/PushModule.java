/*
 * Dagger module at activity scope: it hands out the PushContract.View given to its constructor and
 * binds the injected PushModel as PushContract.Model, so each scoped component shares one instance
 * of each.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PushModule {
    private PushContract.View view;

    public PushModule(PushContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PushContract.View providePushView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PushContract.Model providePushModel(PushModel model) {
        return model;
    }
}
