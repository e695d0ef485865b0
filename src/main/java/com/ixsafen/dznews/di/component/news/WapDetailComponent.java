/*
 * Declares a fragment-scoped Dagger component that pairs AppComponent with WapDetailModule
 * bindings to supply the injected members of WapDetailActivity.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.WapDetailModule;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = WapDetailModule.class)
public interface WapDetailComponent {
    void inject(WapDetailActivity wapDetailActivity);
}
