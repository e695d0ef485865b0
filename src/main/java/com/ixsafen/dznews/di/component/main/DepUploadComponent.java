/*
 * Declares the Dagger component that injects DepUploadActivity, combining bindings from
 * DepUploadModule with services exposed by AppComponent under the FragmentScope annotation.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.DepUploadModule;
import com.ixsafen.dznews.mvp.ui.main.activity.DepUploadActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DepUploadModule.class)
public interface DepUploadComponent {
    void inject(DepUploadActivity depUploadActivity);
}
