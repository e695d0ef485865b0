/*
 * Activity-scoped Dagger bindings for the AreaCenter contract, returning the caller-supplied view
 * and an AreaCenterModel obtained from the graph as the contract Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AreaCenterModule {
    private AreaCenterContract.View view;

    public AreaCenterModule(AreaCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AreaCenterContract.View provideAreaCenterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AreaCenterContract.Model provideAreaCenterModel(AreaCenterModel model) {
        return model;
    }
}
