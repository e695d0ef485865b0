/*
 * Turns each pass-through push message into a system notification. onReceiveMessageData reads the
 * payload as a push id, parks the message in mPending under that id and asks a lazily created
 * PushServicePresenter for the record. handlePushInfo takes the message back out by the record's
 * id, posts the notification and tries to release the presenter. The presenter outlives onDestroy
 * while mPending still has entries.
 */
package com.ixsafen.dznews.mvp.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.presenter.push.PushServicePresenter;
import com.ixsafen.dznews.mvp.ui.MainActivity;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Receives the push service's pass-through messages. A message's payload is the id of a push
 * record; the record is fetched (PushServicePresenter) and shown as a notification that opens
 * MainActivity with the PushItem under "KEY_PUSH_ITEM" and the message's ids under "KEY_TASK_ID"
 * and "KEY_MESSAGE_ID".
 */
public class PushService extends GTIntentService implements PushServiceContract.View {

    /**
     * On Android O and later the channel is registered under this id before each notification;
     * registering an existing id again keeps the channel that is already there.
     */
    private static final String CHANNEL_ID = "dznews_push";

    private PushServicePresenter mPresenter;
    /**
     * Messages whose record is being fetched, by push id.
     */
    private final Map<String, GTTransmitMessage> mPending = new ConcurrentHashMap<>();
    /**
     * Set in onDestroy; releaseWhenDone lets the presenter go only when this is set and mPending
     * is empty.
     */
    private boolean isDestroyed;

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Timber.i("push client id %s", clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        // Example: payload bytes " 123\n" give push id "123"; a null or blank payload gives "" and
        // the message is dropped.
        String pushId = payload == null ? "" : new String(payload, Charset.forName("UTF-8")).trim();
        if (TextUtils.isEmpty(pushId)) {
            return;
        }
        // A second message with the same id replaces the first here; the later of the two answers
        // then finds no entry and posts its notification without task and message ids.
        mPending.put(pushId, message);
        if (mPresenter == null) {
            mPresenter = new PushServicePresenter(this, this);
        }
        mPresenter.getPushInfo(pushId, notificationTitle());
    }

    @Override
    public void handlePushInfo(PushItem pushItem, String title) {
        // The lookup matches only when the payload was the plain decimal text of the record's id:
        // id 123 looks up "123", so a payload "0123" stays in the map. A record with no data also
        // leaves its entry there.
        GTTransmitMessage message = pushItem.getData() == null ? null
                : mPending.remove(String.valueOf(pushItem.getData().getPushId()));
        showNotification(pushItem, title, message);
        releaseWhenDone();
    }

    private void showNotification(PushItem pushItem, String title, GTTransmitMessage message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_PUSH_ITEM", pushItem);
        if (message != null) {
            intent.putExtra("KEY_TASK_ID", message.getTaskId());
            intent.putExtra("KEY_MESSAGE_ID", message.getMessageId());
        }
        // The push id serves as both notification id and PendingIntent request code, so a repeat
        // of the same push replaces its notification and, through FLAG_UPDATE_CURRENT, its extras.
        // Without data, the current time cut to an int gives the id.
        int id = pushItem.getData() != null ? pushItem.getData().getPushId() : (int) System.currentTimeMillis();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23; newer releases refuse a PendingIntent that states
        // neither mutable nor immutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, intent, flags);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is shown, yet the message has already left
        // mPending and counts as handled.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.ui_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String content = pushItem.getContent();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(id, builder.build());
    }

    /**
     * The app's name as the init data gives it.
     */
    private String notificationTitle() {
        // Read when the message arrives, so a changed title affects only later messages; missing
        // init data or an empty title fall back to the app name.
        AppInitData initData = DUtils.getAppInitData(this);
        return initData != null && !TextUtils.isEmpty(initData.getTitle()) ? initData.getTitle() : getString(R.string.app_name);
    }

    @Override
    public void onDestroy() {
        // The flag is set before the release attempt, so fetches still pending keep the presenter,
        // and the handlePushInfo that empties mPending releases it.
        isDestroyed = true;
        releaseWhenDone();
        super.onDestroy();
    }

    /**
     * The service stops once its messages are handed over, but the records still on their way
     * need the presenter; it is let go when none is left.
     */
    private void releaseWhenDone() {
        if (isDestroyed && mPending.isEmpty() && mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Timber.i(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A Service has no task of its own, so the activity has to start in a new one.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void killMyself() {
        stopSelf();
    }
}
