/*
 * Declares the injector for SettingActivity, combining SettingModule bindings with objects
 * AppComponent exposes; an implementation must receive both through its builder.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.SettingModule;
import com.ixsafen.dznews.mvp.ui.user.activity.SettingActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
