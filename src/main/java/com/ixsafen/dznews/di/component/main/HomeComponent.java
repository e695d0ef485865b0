/*
 * Declares an activity-scoped graph that depends on AppComponent, uses HomeModule and injects
 * MainActivity.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.main.HomeModule;
import com.ixsafen.dznews.mvp.ui.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(MainActivity activity);
}
