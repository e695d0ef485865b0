/*
 * Binds the NewsDetailContract pair for Dagger: the view is the object given to the constructor,
 * and the model is a NewsDetailModel that Dagger constructs and hands out as the contract
 * interface.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsDetailModule {
    private NewsDetailContract.View view;

    public NewsDetailModule(NewsDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NewsDetailContract.View provideNewsDetailView() {
        return this.view;
    }

    /**
     * Passes the concrete model straight through, so consumers of the contract Model see this
     * NewsDetailModel instance.
     */
    @FragmentScope
    @Provides
    NewsDetailContract.Model provideNewsDetailModel(NewsDetailModel model) {
        return model;
    }
}
