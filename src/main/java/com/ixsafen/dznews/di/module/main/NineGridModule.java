/*
 * Fragment-scoped Dagger module for NineGrid, returning the view given to its constructor and a
 * NineGridModel from the graph typed as NineGridContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NineGridModule {
    private NineGridContract.View view;

    public NineGridModule(NineGridContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NineGridContract.View provideNineGridView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NineGridContract.Model provideNineGridModel(NineGridModel model) {
        return model;
    }
}
