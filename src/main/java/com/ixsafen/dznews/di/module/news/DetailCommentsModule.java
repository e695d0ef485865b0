/*
 * Gives a Dagger graph the DetailCommentsContract view passed to the constructor and a
 * DetailCommentsModel that Dagger builds, exposed under the contract's Model interface; both
 * provider methods carry FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.news.DetailCommentsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailCommentsModule {
    private DetailCommentsContract.View view;

    public DetailCommentsModule(DetailCommentsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DetailCommentsContract.View provideDetailCommentsView() {
        return this.view;
    }

    /**
     * Anyone asking for the contract Model receives this DetailCommentsModel unchanged, so
     * swapping the implementation only requires changing this method.
     */
    @FragmentScope
    @Provides
    DetailCommentsContract.Model provideDetailCommentsModel(DetailCommentsModel model) {
        return model;
    }
}
