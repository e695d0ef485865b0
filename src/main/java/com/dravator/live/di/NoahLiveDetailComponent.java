/*
 * Activity-scoped Dagger component whose inject fills the live detail activity, taking app-wide
 * objects from AppComponent and the view and model from NoahLiveDetailModule.
 */
package com.dravator.live.di;

import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NoahLiveDetailModule.class)
public interface NoahLiveDetailComponent {
    void inject(NoahLiveDetailActivity activity);
}
