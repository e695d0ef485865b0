/*
 * Dagger component that fills ThemeMoreListActivity's injected fields from AppComponent's exposed
 * bindings plus ThemeMoreListModule. Its FragmentScope bindings are shared within one component
 * instance.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.ThemeMoreListModule;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeMoreListActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ThemeMoreListModule.class)
public interface ThemeMoreListComponent {
    void inject(ThemeMoreListActivity activity);
}
