/*
 * Fragment-scoped Dagger module for the Learn contract, giving out the view passed to its
 * constructor and a LearnModel from the graph typed as LearnContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnModule {
    private LearnContract.View view;

    public LearnModule(LearnContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LearnContract.View provideLearnView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LearnContract.Model provideLearnModel(LearnModel model) {
        return model;
    }
}
