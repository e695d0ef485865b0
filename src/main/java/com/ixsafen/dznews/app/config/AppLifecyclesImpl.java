/*
 * Hooks into the application lifecycle. Only onCreate does anything: it registers a message
 * handler on the app component's app manager, and that handler takes no action for any
 * message.what value.
 */
package com.ixsafen.dznews.app.config;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.base.delegate.AppLifecycles;
import com.dravator.xinhuasdk.utils.UiUtils;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        UiUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
            switch (message.what) {
                default:
                    break;
            }
        });
    }

    @Override
    public void onTerminate(Application application) {

    }

}
