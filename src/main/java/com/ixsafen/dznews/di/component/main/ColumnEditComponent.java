/*
 * Declares a FragmentScope component over AppComponent and ColumnEditModule whose single inject
 * target is ColumnEditActivity.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.ColumnEditModule;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ColumnEditModule.class)
public interface ColumnEditComponent {
    void inject(ColumnEditActivity columnEditActivity);
}
