/*
 * Activity-scoped Dagger component that injects WelcomeActivity using bindings exposed by
 * AppComponent and those declared in WelcomeModule. Scoped bindings live as long as one component
 * instance.
 */
package com.ixsafen.dznews.di.component.welcome;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.welcome.WelcomeModule;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WelcomeModule.class)
public interface WelcomeComponent {
    void inject(WelcomeActivity activity);
}
