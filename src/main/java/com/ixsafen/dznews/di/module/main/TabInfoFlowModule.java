/*
 * Binds the TabInfoFlowContract pair for Dagger: the view is the object passed in at construction,
 * and the model is a Dagger-built TabInfoFlowModel handed out as the contract interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabInfoFlowModule {
    private TabInfoFlowContract.View view;

    public TabInfoFlowModule(TabInfoFlowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TabInfoFlowContract.View provideTabInfoFlowView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TabInfoFlowContract.Model provideTabInfoFlowModel(TabInfoFlowModel model) {
        return model;
    }
}
