/*
 * Declares the Dagger component that injects NavigatorListFFragment, combining bindings from
 * NavigatorListFModule with the services that AppComponent exposes, all under the FragmentScope
 * annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NavigatorListFModule.class)
public interface NavigatorListFComponent {
    void inject(NavigatorListFFragment navigatorListFFragment);
}
