/*
 * Fragment-scoped Dagger bindings for DepUpload, handing out the constructor's view and a
 * DepUploadModel from the graph typed as DepUploadContract.Model.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DepUploadModule {
    private DepUploadContract.View view;

    public DepUploadModule(DepUploadContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DepUploadContract.View provideDepUploadView() {
        return this.view;
    }

    /**
     * Dagger matches on the return type, not the method name, so consumers request
     * DepUploadContract.Model.
     */
    @FragmentScope
    @Provides
    DepUploadContract.Model provideDepMyUploadModel(DepUploadModel model) {
        return model;
    }
}
