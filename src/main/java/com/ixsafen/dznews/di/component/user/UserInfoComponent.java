/*
 * Dagger component that injects dependencies into four activities and two tab fragments, using
 * UserInfoModule bindings and whatever AppComponent exposes. A builder must be given both before
 * the matching inject overload is called for a screen.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPhoneActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPwdActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyUserNameActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserInfoActivity;

import dagger.Component;

/**
 * ActivityScope ties scoped bindings to one component instance, so screens injected through the
 * same instance share them.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserInfoModule.class)
public interface UserInfoComponent {
    void inject(ModifyPhoneActivity modifyPhoneActivity);
    void inject(ModifyPwdActivity modifyPwdActivity);
    void inject(ModifyUserNameActivity modifyUserNameActivity);
    void inject(TabMyFragment tabMyFragment);
    void inject(TabNmMyFragment tabNmMyFragment);
    void inject(UserInfoActivity userInfoActivity);
}
