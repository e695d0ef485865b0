/*
 * Declares an ActivityScope component depending on AppComponent, using FindPwdModule, that injects
 * FindPwdActivity; DaggerFindPwdComponent implements it.
 */
package com.ixsafen.dznews.di.component.login;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.login.FindPwdModule;
import com.ixsafen.dznews.mvp.ui.login.FindPwdActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FindPwdModule.class)
public interface FindPwdComponent {
    void inject(FindPwdActivity findPwdActivity);
}
