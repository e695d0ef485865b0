/*
 * Feeds a Dagger graph with the TabCloudContract pair: the view is whatever object the caller
 * passes to the constructor, and the model is a TabCloudModel that Dagger builds and hands out as
 * the contract interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabCloudModule {
    private TabCloudContract.View view;

    public TabCloudModule(TabCloudContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabCloudContract.View provideTabCloudView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TabCloudContract.Model provideTabCloudModel(TabCloudModel model) {
        return model;
    }
}
