/*
 * Runs the app under Robolectric against the Harness server. It launches the app, hands
 * PushService pass-through messages, reads the notifications posted, and follows their tap intents
 * through MainActivity to the screen that opens. Each test that pushes begins with startOnce, so
 * the init data from a first start is stored before push and open run. Harness.waitFor waits until
 * a condition holds and names what it is waiting for, so slow network steps are waited on rather
 * than assumed.
 */
package com.ixsafen.dznews.mvp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravator.xinhuasdk.push.GetuiPushService;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.app.DUtils;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineMessageActivity;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The main screen registers with the push service (the stand-in); a push message handed to
 * the app's PushService becomes a notification; tapping it opens MainActivity, which opens the
 * pushed item by its type (2 a web page, 4 an article, 8 my messages).
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @BeforeClass
    public static void startServer() {
        // One server for the class. Its store keeps what the app reports, such as the device
        // record read in the last test.
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void grantPermissions() {
        // Else MainActivity's permission requests wait for an answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void destroyActivities() {
        // Closes every activity after each test, so the next test starts from the launcher again.
        Harness.destroyActivities();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A first start from the launcher, which saves the init data; then the app is closed. */
    private static void startOnce() {
        // Both values are waited for, because the start stores them as separate results.
        Harness.launch();
        Harness.waitFor("the start's configuration", () ->
                DUtils.getAppInitData(app()) != null
                        && DUtils.getMainAppFootDatas() != null);
        // Advances 1500 ms so the launch's delayed work runs before the activities are closed.
        Harness.advance(1500);
        Harness.destroyActivities();
    }

    /** Hands the push service a pass-through message whose payload is the push id. */
    private static Notification push(int pushId) {
        // The payload is the id as UTF-8 text: push 8001 carries the bytes of "8001".
        Intent delivery = new Intent(app(), PushService.class).putExtra(GTIntentService.EXTRA_TRANSMIT_MESSAGE,
                new GTTransmitMessage("task-" + pushId, "message-" + pushId,
                        String.valueOf(pushId).getBytes(StandardCharsets.UTF_8)));
        // create followed by handleIntent runs the service's handling of this one delivery.
        Robolectric.buildIntentService(PushService.class, delivery).create().handleIntent();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the push id itself, which is how it is found here.
        Harness.waitFor("the notification of push " + pushId, () -> shadowOf(manager).getNotification(pushId) != null);
        return shadowOf(manager).getNotification(pushId);
    }

    /** Taps the notification, and returns the activity MainActivity opened for it. */
    private static Intent open(Notification notification) {
        // The tap is taken from the pending intent's saved intent instead of being sent.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertNotNull(tapped.getSerializableExtra("KEY_PUSH_ITEM"));
        // MainActivity is started with the tapped intent, which carries the pushed item under
        // KEY_PUSH_ITEM.
        Harness.start(tapped);
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local.
        Intent[] opened = new Intent[1];
        Harness.waitFor("the pushed item to open", () -> (opened[0] = Harness.nextStartedActivity()) != null);
        return opened[0];
    }

    @Test
    public void aPushedMessageOpensItsTarget() {
        startOnce();

        // Push 8001 is an article: its notification text is the article title, and it opens item
        // 1001.
        Notification article = push(8001);
        assertEquals("City opens new metro line to the harbour",
                shadowOf(article).getContentText().toString());
        Intent opened = open(article);
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, ((SimpleNews) opened.getSerializableExtra(PageSkip.NEWS_DATA_KEY)).getId());
        // Closed between pushes so each open starts a new MainActivity, and the first activity it
        // starts is the pushed item's.
        Harness.destroyActivities();

        opened = open(push(8002));
        assertEquals(WapDetailActivity.class.getName(), opened.getComponent().getClassName());
        // A web page push opens a page under the server's origin, with that page's title.
        assertEquals(Harness.server().origin() + "/page/advert.html", opened.getStringExtra("wapUrl"));
        assertEquals("Spring sale in the old town", opened.getStringExtra("wapTitle"));
        Harness.destroyActivities();

        opened = open(push(8003));
        assertEquals(MineMessageActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aPushIdForwardedByTheWelcomeScreenIsLookedUpAndOpened() {
        startOnce();
        // As a vendor push hands the id to the launcher.
        Intent launcher = Harness.launcherIntent().putExtra("Id", "8004");
        // The launcher receives the push id as the string extra Id.
        Harness.start(launcher);
        // 5000 ms lets the welcome screen finish and start MainActivity, which must carry Id
        // through unchanged.
        Harness.advance(5000);
        Intent main = Harness.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("8004", main.getStringExtra("Id"));
        // Starting MainActivity with that Id makes it look up the push and open the item, here
        // video 1006.
        Harness.start(main);
        Intent[] opened = new Intent[1];
        Harness.waitFor("the pushed video to open", () -> (opened[0] = Harness.nextStartedActivity()) != null);
        assertEquals(VideoDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(1006, ((SimpleNews) opened[0].getSerializableExtra(PageSkip.NEWS_DATA_KEY)).getId());
    }

    @Test
    public void theMainScreenRegistersForPushAndTheNextInitReportsTheClientId() {
        Harness.launch();
        // Splash and login config are waited for as well, so everything the start stores is in
        // place before the token is read.
        Harness.waitFor("what the start stores", () -> DUtils.getAppInitData(app()) != null
                && DUtils.getMainAppFootDatas() != null && DUtils.getSplashData(app()) != null
                && DUtils.getLoginConfigData() != null);
        Harness.advance(1500);
        // The token keys this device's record on the server, which is read at the end.
        String token = DUtils.getAppToken(app());
        Harness.start(Harness.nextStartedActivity());
        Harness.waitFor("the main screen's channels", () -> DUtils.getNavigationHandledData(app()) != null);

        // A non-null client id shows the main screen registered for push.
        String clientId = PushManager.getInstance().getClientid(app());
        assertNotNull("registered with the push service", clientId);
        // The started services come in order: GetuiPushService first, then PushService, which
        // receives the client id as EXTRA_CLIENT_ID.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GetuiPushService.class.getName(), service.getComponent().getClassName());
        service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        assertEquals(clientId, service.getStringExtra(GTIntentService.EXTRA_CLIENT_ID));
        Harness.destroyActivities();

        // A second start sends init again, this time with the client id.
        Harness.launch();
        // Init may take OkHttp's 10 s on each of its three tries, one second apart.
        Harness.waitFor("the next init with the push client id", 3 * 10000 + 2 * 1000 + 3000, () -> {
            JsonObject device = Harness.server().store().devices().get(token);
            // The record is looked up by the first start's token, so the second start has to
            // report under the same token. Its getuiClientId must equal the client id registered
            // before.
            return device != null && clientId.equals(device.get("getuiClientId").getAsString());
        });
    }
}
