/*
 * Declares the Dagger component that injects TabNineGridFragment, combining bindings from
 * NineGridModule with the services AppComponent exposes, under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NineGridModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNineGridFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NineGridModule.class)
public interface NineGridComponent {
    void inject(TabNineGridFragment tabNineGridFragment);
}
