/*
 * Gives a Dagger graph the TabMixHomeContract view passed to the constructor and a TabMixHomeModel
 * that Dagger constructs, exposed under the contract's Model interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabMixHomeModule {
    private TabMixHomeContract.View view;

    public TabMixHomeModule(TabMixHomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabMixHomeContract.View provideTabMixHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TabMixHomeContract.Model provideTabMixHomeModel(TabMixHomeModel model) {
        return model;
    }
}
