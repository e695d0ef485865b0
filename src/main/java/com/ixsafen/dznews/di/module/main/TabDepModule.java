/*
 * Supplies a Dagger graph with the TabDepContract view given to the constructor and with a
 * TabDepModel that Dagger builds, exposed through the contract's Model interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabDepModule {
    private TabDepContract.View view;

    public TabDepModule(TabDepContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabDepContract.View provideTabDepView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TabDepContract.Model provideTabDepModel(TabDepModel model) {
        return model;
    }
}
