/*
 * Supplies Dagger with the TabNewsContract view given at construction and with a Dagger-built
 * TabNewsModel, handed out as the contract's Model interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabNewsModule {
    private TabNewsContract.View view;

    public TabNewsModule(TabNewsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabNewsContract.View provideTabNewsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TabNewsContract.Model provideTabNewsModel(TabNewsModel model) {
        return model;
    }
}
