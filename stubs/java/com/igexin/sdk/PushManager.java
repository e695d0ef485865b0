// Stand-in for Getui's PushManager (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * There is no push server here. initialize makes this device's client id once (kept in the app's
 * preferences) and starts the app's push service; registering the intent service hands it the
 * client id, as the push service does after connecting. Feedback reports have nowhere to go.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "igexin_stand_in";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userServiceClass) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (userServiceClass != null) {
            context.startService(new Intent(context, userServiceClass));
        }
    }

    public void registerPushIntentService(Context context, Class userIntentServiceClass) {
        String clientId = getClientid(context);
        if (clientId != null && userIntentServiceClass != null) {
            context.startService(new Intent(context, userIntentServiceClass)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }

    /** This device's client id, or null before the first initialize. */
    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }

    /** Reports what the user did with a message; with no push server it is only logged. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i(TAG, "feedback " + actionid + " for task " + taskid + ", message " + messageid + " (no push server)");
        return false;
    }
}
