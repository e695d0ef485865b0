/*
 * Dagger module at fragment scope: it returns the view given to its constructor, and it exposes
 * the FeedbackModel that Dagger injects under the FeedbackContract.Model interface, passing it
 * through unchanged.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.data.user.FeedbackModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    private FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }
}
