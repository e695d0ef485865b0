/*
 * Declares a graph that depends on AppComponent and uses UploadContentModule to inject three
 * navigator fragments and four detail or submit activities.
 */
package com.ixsafen.dznews.di.component.main;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.ui.main.activity.EditorDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.PokeDetailActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitContactActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitPhotoActivity;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;

import dagger.Component;

/**
 * FragmentScope ties scoped bindings to the lifetime of each built component instance, whether
 * that instance injects one of the fragments or one of the activities below.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UploadContentModule.class)
public interface UploadContentComponent {
    void inject(NavigatorBurstFragment fragment);

    void inject(NavigatorEditorFragment fragment);

    void inject(NavigatorPokeFragment fragment);

    /**
     * The activity overloads draw on the same module bindings as the fragment overloads above.
     */
    void inject(SubmitPhotoActivity activity);

    void inject(EditorDetailActivity activity);

    void inject(PokeDetailActivity activity);

    void inject(SubmitContactActivity activity);
}
