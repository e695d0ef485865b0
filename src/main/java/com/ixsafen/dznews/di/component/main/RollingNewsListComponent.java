/*
 * Declares the Dagger component that injects RollingNewsListActivity, combining bindings from
 * RollingNewsListModule with the services that AppComponent exposes, under the FragmentScope
 * annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule;
import com.ixsafen.dznews.mvp.ui.main.activity.RollingNewsListActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RollingNewsListModule.class)
public interface RollingNewsListComponent {
    void inject(RollingNewsListActivity rollingNewsListActivity);
}
