/*
 * Declares a FragmentScope component that depends on AppComponent, uses BlockTopMoreListModule,
 * and injects BlockTopMoreListFragment, its only target.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule;
import com.ixsafen.dznews.mvp.ui.main.fragment.BlockTopMoreListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BlockTopMoreListModule.class)
public interface BlockTopMoreListComponent {
    void inject(BlockTopMoreListFragment blockTopMoreListFragment);
}
