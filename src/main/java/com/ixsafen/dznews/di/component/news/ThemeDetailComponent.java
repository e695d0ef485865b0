/*
 * Declares a Dagger component with fragment-scoped bindings that builds on the graph exposed by
 * AppComponent and the bindings of ThemeDetailModule. It fills the injected fields of four
 * theme-detail fragment classes.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailStyleBottomLoadFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailTimeNewsFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.ThemeDetailUnLoadFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ThemeDetailModule.class)
public interface ThemeDetailComponent {
    /**
     * Each overload takes one fragment type, and Java picks the overload from the static type of
     * the argument. A fragment passed as a supertype would therefore not get its own members
     * injected.
     */
    void inject(ThemeDetailFragment fragment);

    void inject(ThemeDetailStyleBottomLoadFragment styleBottomLoadFragment);

    void inject(ThemeDetailTimeNewsFragment timeNewsFragment);

    void inject(ThemeDetailUnLoadFragment unLoadFragment);
}
