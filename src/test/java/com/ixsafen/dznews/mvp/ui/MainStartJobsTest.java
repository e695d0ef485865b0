/*
 * Starts the main screen through MainActivityTest.startMain after granting phone-state and
 * storage, then checks two jobs it runs in the background. The update tests cover two cases: a
 * newer server version brings an alert whose positive button downloads an APK and then shows its
 * saved path, while an installed versionName equal to the offered one brings no dialog. The
 * location test feeds a GPS position to the shadow LocationManager and waits for DUtils to save
 * it. It then launches again and reads the device record the server kept under the app token to
 * see the coordinates sent with that init.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * What the main screen starts in the background, the update check with its download
 * and the device's location, from the launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartJobsTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants the same two permissions Footers.startMain grants before every start.
     */
    private static void grantPushPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theUpdateCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        grantPushPermissions();
        MainActivityTest.startMain();
        // The update check runs in the background after the start, so the dialog is polled for.
        Harness.waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.1.0\n\nFaster start, a new search page and fixes.", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the download, the dialog's message is replaced by the saved file's path, prefixed
        // with "Downloaded to ".
        Harness.waitFor("the download", () -> shadowOf(dialog).getMessage().toString().startsWith("Downloaded to "));
        // The file path is whatever follows the prefix.
        File apk = new File(shadowOf(dialog).getMessage().toString().substring("Downloaded to ".length()));
        assertEquals("dznews-1.1.0.apk", apk.getName());
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // Compares the downloaded file's length and first four bytes with the expected content.
        assertEquals(22, bytes.length);
        assertArrayEquals(new byte[]{'P', 'K', 5, 6}, java.util.Arrays.copyOf(bytes, 4));
    }

    @Test
    public void theUpdateCheckSaysNothingWhenTheVersionIsTheSame() {
        grantPushPermissions();
        // Changes the versionName Robolectric reports for the app to 1.1.0, the version the other
        // test's dialog offers.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.1.0";
        MainActivityTest.startMain();
        // Lets the background work run out before asserting that no dialog appeared.
        Harness.settle("the update check");
        assertNull("no update dialog", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aGrantedLocationIsSavedForTheNextInit() {
        grantPushPermissions();
        // Location and read-storage permissions are granted only in this test, so only here is a
        // location saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5728);
        fix.setLongitude(104.0668);
        // A current timestamp makes this the latest known position.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);

        // With a delta of 0, the saved latitude must be exactly 0 before the start.
        assertEquals("nothing saved yet", 0, DUtils.getLocationInfo(app()).getLatitude(), 0);
        MainActivityTest.startMain();
        Harness.waitFor("the saved location", () -> DUtils.getLocationInfo(app()).getLatitude() != 0);
        // The tolerance of 1e-9 only absorbs floating-point rounding of 30.5728.
        assertEquals(30.5728, DUtils.getLocationInfo(app()).getLatitude(), 1e-9);
        // The token is read before teardown; it keys the device record on the server.
        String token = DUtils.getAppToken(app());
        Harness.destroyActivities();

        // A second launch sends a new init, which now carries the saved location.
        Harness.launch();
        Harness.waitFor("the next init with the location", () -> {
            JsonObject device = Harness.server().store().devices().get(token);
            // The server keeps the coordinates as strings, so the app must send the same decimal
            // form.
            return device != null && "30.5728".equals(device.get("clientStartLatitude").getAsString());
        });
        assertEquals("104.0668", Harness.server().store().devices().get(token).get("clientStartLongitude").getAsString());
    }
}
