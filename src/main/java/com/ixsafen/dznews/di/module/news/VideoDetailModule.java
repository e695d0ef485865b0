/*
 * Gives a Dagger graph the VideoDetailContract view supplied at construction and a Dagger-built
 * VideoDetailModel, exposed under the contract's Model interface; both bindings carry
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {
    private VideoDetailContract.View view;

    public VideoDetailModule(VideoDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoDetailContract.View provideVideoDetailView() {
        return this.view;
    }

    /**
     * The concrete VideoDetailModel goes through unchanged to whoever asks for the contract Model.
     */
    @FragmentScope
    @Provides
    VideoDetailContract.Model provideVideoDetailModel(VideoDetailModel model) {
        return model;
    }
}
