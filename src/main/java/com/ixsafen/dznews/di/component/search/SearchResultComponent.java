/*
 * Dagger component that injects a SearchResultFragment, drawing on SearchResultModule and on what
 * AppComponent exposes.
 */
package com.ixsafen.dznews.di.component.search;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.search.SearchResultModule;
import com.ixsafen.dznews.mvp.ui.search.fragment.SearchResultFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchResultModule.class)
public interface SearchResultComponent {
    /**
     * The fragment's injected fields stay null until this runs with it.
     */
    void inject(SearchResultFragment searchResultFragment);
}
