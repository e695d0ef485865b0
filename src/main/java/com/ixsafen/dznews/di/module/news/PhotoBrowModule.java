/*
 * Feeds Dagger the PhotoBrowContract view passed to the constructor and a PhotoBrowModel that
 * Dagger builds, exposed as the contract's Model interface under FragmentScope.
 */
package com.ixsafen.dznews.di.module.news;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.data.news.PhotoBrowModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoBrowModule {
    private PhotoBrowContract.View view;

    public PhotoBrowModule(PhotoBrowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PhotoBrowContract.View providePhotoBrowView() {
        return this.view;
    }

    /**
     * Consumers asking for the contract Model receive this PhotoBrowModel unchanged.
     */
    @FragmentScope
    @Provides
    PhotoBrowContract.Model providePhotoBrowModel(PhotoBrowModel model) {
        return model;
    }
}
