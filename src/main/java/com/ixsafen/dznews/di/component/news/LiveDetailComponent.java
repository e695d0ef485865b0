/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's shared objects with
 * LiveDetailModule bindings to inject the members of ProgramMenuFragment.
 */
package com.ixsafen.dznews.di.component.news;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.news.LiveDetailModule;
import com.ixsafen.dznews.mvp.ui.news.fragment.ProgramMenuFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LiveDetailModule.class)
public interface LiveDetailComponent {
    void inject(ProgramMenuFragment programMenuFragment);
}
