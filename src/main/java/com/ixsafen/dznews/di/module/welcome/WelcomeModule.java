/*
 * Dagger module for the welcome screen: it hands out the view given to its constructor and binds
 * WelcomeModel as the contract's model, both scoped to the activity.
 */
package com.ixsafen.dznews.di.module.welcome;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.data.welcome.WelcomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {

    private WelcomeContract.View view;

    public WelcomeModule(WelcomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideWelcomeView() {
        return view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.Model provideWelcomeModel(WelcomeModel model) {
        return model;
    }

}
