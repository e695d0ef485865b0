/*
 * Declares one injector for MessagePushFragment and MessageReplyFragment, fed by PushModule and
 * AppComponent; ActivityScope bindings are kept once per component instance, so both fragments
 * share them.
 */
package com.ixsafen.dznews.di.component.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PushModule.class)
public interface PushComponent {
    void inject(MessagePushFragment messagePushFragment);
    void inject(MessageReplyFragment messageReplyFragment);
}
