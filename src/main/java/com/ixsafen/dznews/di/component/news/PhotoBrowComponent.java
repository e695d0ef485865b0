/*
 * Declares a fragment-scoped Dagger component that pairs AppComponent with PhotoBrowModule
 * bindings so PhotoBrowActivity can receive its injected members.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.PhotoBrowModule;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PhotoBrowModule.class)
public interface PhotoBrowComponent {
    void inject(PhotoBrowActivity photoBrowActivity);
}
