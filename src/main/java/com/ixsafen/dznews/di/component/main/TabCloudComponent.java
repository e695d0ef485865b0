/*
 * Declares the Dagger component that injects TabCloudFragment, combining bindings from
 * TabCloudModule with services exposed by AppComponent under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.TabCloudModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TabCloudModule.class)
public interface TabCloudComponent {
    void inject(TabCloudFragment tabCloudFragment);
}
