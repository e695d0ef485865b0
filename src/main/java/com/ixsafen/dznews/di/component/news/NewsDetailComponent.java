/*
 * Declares a fragment-scoped Dagger component that takes shared objects from AppComponent and
 * bindings from NewsDetailModule, and injects members into both the news detail activity and its
 * fragment.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.NewsDetailFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NewsDetailModule.class)
public interface NewsDetailComponent {
    void inject(NewsDetailActivity newsDetailActivity);
    void inject(NewsDetailFragment newsDetailFragment);
}
