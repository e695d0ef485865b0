/*
 * Dagger component that injects MineCommentActivity from CommentListModule's bindings and those
 * AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.CommentListModule;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;

import dagger.Component;

/**
 * Bindings marked FragmentScope are made once per instance of this component, whichever screen
 * builds it.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommentListModule.class)
public interface CommentListComponent {
    void inject(MineCommentActivity mineCommentActivity);
}
