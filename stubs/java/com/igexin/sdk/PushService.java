// Stand-in for Getui's PushService (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection's service, which the app subclasses and hands to
 * {@link PushManager#initialize}. Here there is no push server to hold a connection to, so it
 * only runs.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
