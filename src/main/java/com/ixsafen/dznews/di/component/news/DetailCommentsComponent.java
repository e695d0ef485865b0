/*
 * Declares a fragment-scoped Dagger component that draws shared objects from AppComponent and
 * bindings from DetailCommentsModule, and fills the injected members of two comment fragments and
 * one comment activity through three overloaded inject methods.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.DetailCommentFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramCommentFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DetailCommentsModule.class)
public interface DetailCommentsComponent {
    void inject(DetailCommentFragment detailCommentFragment);
    void inject(DetailCommentsActivity detailCommentsActivity);
    void inject(ProgramCommentFragment programCommentFragment);
}
