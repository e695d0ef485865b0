/*
 * Dagger module for the theme detail screen that returns the View given to its constructor and
 * passes an injected ThemeDetailModel through unchanged as the Model contract.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ThemeDetailModule {
    private ThemeDetailContract.View view;

    /**
     * 构建ThemeDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ThemeDetailModule(ThemeDetailContract.View view) {
        // A null view is stored without complaint, and the null check fails only when the View is
        // requested.
        this.view = view;
    }

    @FragmentScope
    @Provides
    ThemeDetailContract.View provideThemeDetailView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    ThemeDetailContract.Model provideThemeDetailModel(ThemeDetailModel model) {
        return model;
    }
}
