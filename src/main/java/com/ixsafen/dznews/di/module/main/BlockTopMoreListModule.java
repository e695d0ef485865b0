/*
 * Fragment-scoped Dagger bindings for the BlockTopMoreList contract: the view is whatever the
 * constructor received, and the model is a BlockTopMoreListModel from the graph typed as the
 * contract Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BlockTopMoreListModule {
    private BlockTopMoreListContract.View view;

    public BlockTopMoreListModule(BlockTopMoreListContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope means these bindings live as long as the component that installs this module.
     */
    @FragmentScope
    @Provides
    BlockTopMoreListContract.View provideBlockTopMoreListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    BlockTopMoreListContract.Model provideBlockTopMoreListModel(BlockTopMoreListModel model) {
        return model;
    }
}
