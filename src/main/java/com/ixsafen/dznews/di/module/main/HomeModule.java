/*
 * Activity-scoped Dagger bindings for the Home contract, returning the view given at construction
 * and a graph-supplied HomeModel as HomeContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.data.main.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * The view must be supplied here because Dagger cannot build it.
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
