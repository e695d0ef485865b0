/*
 * Dagger module for the ThemeMoreList screen that returns the View given to its constructor and
 * passes an injected ThemeMoreListModel through unchanged as the Model contract.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeMoreListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ThemeMoreListModule {
    private ThemeMoreListContract.View view;

    /**
     * 构建ThemeMoreListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ThemeMoreListModule(ThemeMoreListContract.View view) {
        // The view is stored even when null, and the null check in the View factory rejects it
        // later, when it is requested.
        this.view = view;
    }

    @FragmentScope
    @Provides
    ThemeMoreListContract.View provideThemeMoreListView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    ThemeMoreListContract.Model provideThemeMoreListModel(ThemeMoreListModel model) {
        return model;
    }
}
