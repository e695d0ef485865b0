/*
 * Declares an ActivityScope component depending on AppComponent, using RegisterModule, that
 * injects RegisterActivity; DaggerRegisterComponent implements it.
 */
package com.ixsafen.dznews.di.component.login;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.login.RegisterModule;
import com.ixsafen.dznews.mvp.ui.login.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
