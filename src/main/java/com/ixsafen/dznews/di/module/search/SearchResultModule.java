/*
 * Gives a Dagger graph the SearchResultContract view passed to the constructor and a
 * SearchResultModel that Dagger builds, exposed through the contract's Model interface; both
 * bindings are marked FragmentScope.
 */
package com.ixsafen.dznews.di.module.search;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.data.search.SearchResultModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchResultModule {
    private SearchResultContract.View view;

    public SearchResultModule(SearchResultContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchResultContract.View provideSearchResultView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchResultContract.Model provideSearchResultModel(SearchResultModel model) {
        return model;
    }
}
