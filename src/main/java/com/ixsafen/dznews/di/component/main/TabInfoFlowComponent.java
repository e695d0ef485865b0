/*
 * Declares a fragment-scoped graph that combines AppComponent with TabInfoFlowModule to inject
 * TabInfoFlowFragment, its only target.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabInfoFlowModule.class)
public interface TabInfoFlowComponent {
    void inject(TabInfoFlowFragment fragment);
}
