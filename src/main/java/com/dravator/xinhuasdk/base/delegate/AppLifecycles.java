package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Lets the app take part in the Application's lifecycle; HBaseApplication calls every one it is
 * given.
 */
public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
