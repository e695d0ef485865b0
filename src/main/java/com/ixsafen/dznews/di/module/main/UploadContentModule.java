/*
 * Binds the UploadContentContract pair for Dagger: the view is the object passed to the
 * constructor, and the model is an UploadContentModel that Dagger builds and exposes as the
 * contract interface.
 */
package com.ixsafen.dznews.di.module.main;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadContentModule {
    private UploadContentContract.View view;

    public UploadContentModule(UploadContentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UploadContentContract.View provideUploadContentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    UploadContentContract.Model provideUploadContentModel(UploadContentModel model) {
        return model;
    }
}
