/*
 * Supplies Dagger with the LiveDetailContract view handed in at construction and with a
 * Dagger-built LiveDetailModel, returned as the contract interface; both bindings are marked
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveDetailModule {
    private LiveDetailContract.View view;

    public LiveDetailModule(LiveDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveDetailContract.View provideLiveDetailView() {
        return this.view;
    }

    /**
     * Callers that depend on the contract Model receive this LiveDetailModel unchanged.
     */
    @FragmentScope
    @Provides
    LiveDetailContract.Model provideLiveDetailModel(LiveDetailModel model) {
        return model;
    }
}
