/*
 * Declares the Dagger component that injects TabServiceFragment, combining bindings from
 * ServiceModule with services exposed by AppComponent under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.ServiceModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(TabServiceFragment tabServiceFragment);
}
