/*
 * Dagger module that supplies the live list screen's view and model under FragmentScope, so one
 * component hands out a single instance of each.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.model.NoahLiveListModel;
import com.dravator.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NoahLiveListModule {
    private NoahLiveListContract.View view;

    /**
     * The list fragment passes itself, so the presenter gets it as its view.
     */
    public NoahLiveListModule(NoahLiveListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NoahLiveListContract.View provideNoahLiveListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NoahLiveListContract.Model provideNoahLiveListModel(NoahLiveListModel model) {
        return model;
    }
}
