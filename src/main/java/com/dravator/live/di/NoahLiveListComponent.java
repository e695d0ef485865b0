/*
 * Fragment-scoped Dagger component whose inject fills the live list fragment, taking app-wide
 * objects from AppComponent and the view and model from NoahLiveListModule.
 */
package com.dravator.live.di;

import com.dravator.live.fragment.NoahLiveListFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NoahLiveListModule.class)
public interface NoahLiveListComponent {
    void inject(NoahLiveListFragment fragment);
}
