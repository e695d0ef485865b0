/*
 * Declares the injector for FeedbackActivity, combining FeedbackModule bindings with objects
 * exposed by AppComponent, under FragmentScope.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.mvp.ui.user.activity.FeedbackActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
