/*
 * Fragment-scoped Dagger bindings for Media: the view given at construction and a MediaModel from
 * the graph exposed as MediaContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.data.main.MediaModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaModule {
    private MediaContract.View view;

    public MediaModule(MediaContract.View view) {
        this.view = view;
    }

    /**
     * One view binding per fragment-scoped component instance.
     */
    @FragmentScope
    @Provides
    MediaContract.View provideMediaView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MediaContract.Model provideMediaModel(MediaModel model) {
        return model;
    }
}
