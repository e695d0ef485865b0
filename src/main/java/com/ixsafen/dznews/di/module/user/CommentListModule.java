/*
 * Supplies Dagger with the CommentListContract view given to the constructor and with a
 * CommentListModel that Dagger builds, handed out as the contract interface; both bindings carry
 * FragmentScope.
 */
package com.ixsafen.dznews.di.module.user;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentListModule {
    private CommentListContract.View view;

    public CommentListModule(CommentListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommentListContract.View provideCommentListView() {
        return this.view;
    }

    /**
     * Whoever asks for the contract Model receives this CommentListModel unchanged.
     */
    @FragmentScope
    @Provides
    CommentListContract.Model provideCommentListModel(CommentListModel model) {
        return model;
    }
}
