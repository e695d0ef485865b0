/*
 * Dagger component that fills a TabSearchFragment's injected fields from SearchModule's bindings
 * plus what AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.search;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    /**
     * Those fields stay null until this runs with the fragment.
     */
    void inject(TabSearchFragment tabSearchFragment);
}
