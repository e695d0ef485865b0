/*
 * Declares the Dagger component that injects TabLearnFragment, combining bindings from LearnModule
 * with services exposed by AppComponent under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.LearnModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LearnModule.class)
public interface LearnComponent {
    void inject(TabLearnFragment tabLearnFragment);
}
