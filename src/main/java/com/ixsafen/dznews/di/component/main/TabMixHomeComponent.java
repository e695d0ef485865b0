/*
 * Declares the Dagger component that injects TabMixHomeFragment, combining bindings from
 * TabMixHomeModule with the services AppComponent exposes, under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMixHomeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabMixHomeModule.class)
public interface TabMixHomeComponent {
    void inject(TabMixHomeFragment tabMixHomeFragment);
}
