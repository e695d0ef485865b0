/*
 * Fragment-scoped Dagger module for DepQuiz: returns the view it was built with and exposes a
 * graph-supplied DepQuizModel as DepQuizContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DepQuizModule {
    /**
     * Held for the module's lifetime and returned on each request.
     */
    private DepQuizContract.View view;

    public DepQuizModule(DepQuizContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DepQuizContract.View provideDepQuizView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    DepQuizContract.Model provideDepQuizModel(DepQuizModel model) {
        return model;
    }
}
