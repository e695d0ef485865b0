/*
 * Fragment-scoped Dagger bindings for RollingNewsList, returning the view supplied at construction
 * and a RollingNewsListModel from the graph exposed as RollingNewsListContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RollingNewsListModule {
    /**
     * Kept for the module's lifetime; every view request returns this same reference.
     */
    private RollingNewsListContract.View view;

    public RollingNewsListModule(RollingNewsListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RollingNewsListContract.View provideRollingNewsListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    RollingNewsListContract.Model provideRollingNewsListModel(RollingNewsListModel model) {
        return model;
    }
}
