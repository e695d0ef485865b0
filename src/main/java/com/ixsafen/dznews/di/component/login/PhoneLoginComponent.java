/*
 * Declares an ActivityScope component depending on AppComponent, using PhoneLoginModule, that
 * injects PhoneLoginActivity; DaggerPhoneLoginComponent implements it.
 */
package com.ixsafen.dznews.di.component.login;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PhoneLoginModule.class)
public interface PhoneLoginComponent {
    void inject(PhoneLoginActivity phoneLoginActivity);
}
