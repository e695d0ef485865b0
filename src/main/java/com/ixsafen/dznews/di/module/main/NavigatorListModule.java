/*
 * Fragment-scoped Dagger bindings for NavigatorList: the view received at construction and a
 * NavigatorListModel from the graph presented as NavigatorListContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NavigatorListModule {
    private NavigatorListContract.View view;

    /**
     * The view cannot be built by Dagger, so it must be passed in before the component is built.
     */
    public NavigatorListModule(NavigatorListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NavigatorListContract.View provideNavigatorListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NavigatorListContract.Model provideNavigatorListModel(NavigatorListModel model) {
        return model;
    }
}
