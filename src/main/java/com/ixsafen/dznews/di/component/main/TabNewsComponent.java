/*
 * Declares a Dagger component with two inject methods, one for TabBrilliantFragment and one for
 * TabNewsFragment, both served by TabNewsModule plus services AppComponent exposes under
 * FragmentScope.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabNewsModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabNewsModule.class)
public interface TabNewsComponent {
    void inject(TabBrilliantFragment tabBrilliantFragment);
    void inject(TabNewsFragment tabNewsFragment);
}
