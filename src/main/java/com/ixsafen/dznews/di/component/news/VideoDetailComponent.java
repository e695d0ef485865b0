/*
 * Declares a fragment-scoped Dagger component that pairs AppComponent with VideoDetailModule
 * bindings to supply the injected members of VideoDetailActivity.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.VideoDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoDetailModule.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity videoDetailActivity);
}
