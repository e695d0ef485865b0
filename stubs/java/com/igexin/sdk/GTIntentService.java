// Stand-in for Getui's GTIntentService (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives what the push service delivers; the app subclasses it and registers it with
 * {@link PushManager#registerPushIntentService}. Each started intent carries one delivery: the
 * client id ({@link #EXTRA_CLIENT_ID}, sent on registration) or a pass-through message
 * ({@link #EXTRA_TRANSMIT_MESSAGE}). No message arrives from outside here; one handed in, by an
 * intent or by calling {@link #onReceiveMessageData} directly, runs the app's handling.
 */
public class GTIntentService extends IntentService {

    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    public static final String EXTRA_TRANSMIT_MESSAGE = "com.igexin.sdk.TRANSMIT_MESSAGE";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        }
        Object message = intent.getSerializableExtra(EXTRA_TRANSMIT_MESSAGE);
        if (message instanceof GTTransmitMessage) {
            onReceiveMessageData(this, (GTTransmitMessage) message);
        }
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }
}
