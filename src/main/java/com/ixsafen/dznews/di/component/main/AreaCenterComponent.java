/*
 * Declares an ActivityScope component over AppComponent and AreaCenterModule with two inject
 * targets, AreaCenterActivity and SearchAreaCenterActivity, which DaggerAreaCenterComponent serves
 * from one cached presenter.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.mvp.ui.main.activity.AreaCenterActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SearchAreaCenterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AreaCenterModule.class)
public interface AreaCenterComponent {
    void inject(AreaCenterActivity areaCenterActivity);
    void inject(SearchAreaCenterActivity searchAreaCenterActivity);
}
