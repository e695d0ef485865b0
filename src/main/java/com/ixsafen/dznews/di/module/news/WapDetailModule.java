/*
 * Supplies Dagger with the WapDetailContract view given at construction and with a WapDetailModel
 * that Dagger builds, returned as the contract interface under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WapDetailModule {
    private WapDetailContract.View view;

    public WapDetailModule(WapDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WapDetailContract.View provideWapDetailView() {
        return this.view;
    }

    /**
     * Consumers of the contract Model receive this WapDetailModel instance unchanged.
     */
    @FragmentScope
    @Provides
    WapDetailContract.Model provideWapDetailModel(WapDetailModel model) {
        return model;
    }
}
