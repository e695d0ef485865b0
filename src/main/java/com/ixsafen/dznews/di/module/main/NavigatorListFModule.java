/*
 * Fragment-scoped Dagger module for the NavigatorListF contract, returning the view it was
 * constructed with and a NavigatorListFModel from the graph typed as the contract Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigatorListFModule {
    private NavigatorListFContract.View view;

    public NavigatorListFModule(NavigatorListFContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NavigatorListFContract.View provideNavigatorListFView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NavigatorListFContract.Model provideNavigatorListFModel(NavigatorListFModel model) {
        return model;
    }
}
