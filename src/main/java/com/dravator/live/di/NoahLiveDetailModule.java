/*
 * Dagger module that supplies the live detail screen's view and model under ActivityScope, so one
 * component hands out a single instance of each.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.model.NoahLiveDetailModel;
import com.dravator.xinhuasdk.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoahLiveDetailModule {
    private NoahLiveDetailContract.View view;

    /**
     * The detail activity passes itself, so the presenter gets it as its view.
     */
    public NoahLiveDetailModule(NoahLiveDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NoahLiveDetailContract.View provideNoahLiveDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NoahLiveDetailContract.Model provideNoahLiveDetailModel(NoahLiveDetailModel model) {
        return model;
    }
}
