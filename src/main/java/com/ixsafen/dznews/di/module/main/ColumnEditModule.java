/*
 * Provides ColumnEdit's view and model to a fragment-scoped Dagger graph; the view is stored at
 * construction and the model is a ColumnEditModel served as ColumnEditContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ColumnEditModule {
    private ColumnEditContract.View view;

    public ColumnEditModule(ColumnEditContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ColumnEditContract.View provideColumnEditView() {
        return this.view;
    }

    /**
     * Returning the injected instance unchanged only narrows its type.
     */
    @FragmentScope
    @Provides
    ColumnEditContract.Model provideColumnEditModel(ColumnEditModel model) {
        return model;
    }
}
