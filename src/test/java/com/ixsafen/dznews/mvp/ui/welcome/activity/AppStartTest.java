/*
 * Launches the app through the harness and checks what the welcome screen's start-up requests
 * leave behind. That is the init data, footer tabs, splash and login configuration saved through
 * DUtils, plus the device record that the harness server keeps for each issued token. The server
 * starts once for the class and activities are destroyed after each test, so tests that stop the
 * server restart it in a finally block for the tests after them. The later tests run one full
 * launch, advance the clock, then launch again to see what the second start sends or clears.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dravator.live.NoahLiveConfigure;
import com.google.gson.JsonObject;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.EDApp;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The process start with its global headers, and the init call with the
 * configuration it saves, from the launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
     * The start counts as done only when all four saved values are non-null. Checking one of them
     * alone could pass before the others are saved.
     */
    private static boolean allSaved() {
        return DUtils.getAppInitData(app()) != null && DUtils.getMainAppFootDatas() != null
                && DUtils.getSplashData(app()) != null && DUtils.getLoginConfigData() != null;
    }

    @Test
    public void initSavesTheServersConfigurationAndFooters() {
        Activity welcome = Harness.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Harness.waitFor("the start's configuration", AppStartTest::allSaved);

        AppInitData init = DUtils.getAppInitData(app());
        Map<String, JsonObject> devices = Harness.server().store().devices();
        // The saved token must be a key in the server's device map, which ties it to this server's
        // init reply.
        assertTrue("the server issued the saved token", devices.containsKey(init.getToken()));
        assertEquals(Harness.server().origin(), DUtils.getAppDomainUri(app()));
        assertEquals("dznews-app-key", DUtils.getAppKey(app()));
        // The device record stores the bundle id that init sent, which must be this app's package
        // name.
        assertEquals(app().getPackageName(), devices.get(init.getToken()).get("clientBundleID").getAsString());

        List<String> footers = new ArrayList<>();
        for (CarouselNews footer : DUtils.getMainAppFootDatas()) {
            footers.add(footer.getTemplate());
        }
        // Footers are compared by template in their saved order, so both which tabs there are and
        // their sequence must match.
        assertEquals("[TIND001, TCOM008, TCOM009, TUPL101, TMIN003]", footers.toString());
        // 1001 is the content id of the first splash extend item, and it is the same article that
        // SplashTest opens on a tap.
        assertEquals(1001, DUtils.getSplashData(app()).getExtendList().get(0).getContentId());
        assertEquals(3, DUtils.getLoginConfigData().getData().size());
        // The footers hold the live tab, so the live module is pointed at the live_address setting.
        assertEquals(app().getString(R.string.live_address), NoahLiveConfigure.getLiveAddressIp());
    }

    @Test
    public void theNextInitSendsTheIssuedTokenAndTheSavedLocation() {
        Harness.launch();
        Harness.waitFor("the first init", AppStartTest::allSaved);
        Harness.advance(1500);
        // The token and the device count are captured after the first launch. That lets the second
        // launch be checked for reusing the token without registering another device.
        String token = DUtils.getAppToken(app());
        int devices = Harness.server().store().devices().size();
        Harness.destroyActivities();

        // MainActivity takes the location once the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
        // startLbsLocation picks up the simulated GPS fix, and the assertion confirms it was saved
        // before the next launch reads it.
        EDApp.getInstance().startLbsLocation();
        assertEquals(31.2304, DUtils.getLocationInfo(app()).getLatitude(), 1e-9);

        Harness.launch();
        // The device record holds the coordinates as strings, so the check compares text. With no
        // device under the old token the wait keeps polling.
        Harness.waitFor("the next init with the location", () -> {
            JsonObject device = Harness.server().store().devices().get(token);
            return device != null && "31.2304".equals(device.get("clientStartLatitude").getAsString());
        });
        assertEquals("the token header kept the device known", devices, Harness.server().store().devices().size());
        assertEquals("121.4737", Harness.server().store().devices().get(token).get("clientStartLongitude").getAsString());
    }

    @Test
    public void aFailedInitLeavesNothingSavedAndTheStartGoesOn() {
        Harness.launch();
        Harness.waitFor("the first init", AppStartTest::allSaved);
        Harness.advance(1500);
        Harness.destroyActivities();
        // Stopping the server after a successful start makes the next launch's requests fail while
        // the earlier values are still saved, so the test can watch them being cleared.
        Harness.stopServer();
        // The finally block restarts the server for the rest of the class even when an assertion
        // inside fails.
        try {
            Activity welcome = Harness.launch();
            // Init and the requests after it each try three times, a second apart.
            Harness.waitFor("the failed start to clear what the last one saved", 10000, () ->
                    DUtils.getAppInitData(app()) == null && DUtils.getMainAppFootDatas() == null
                            && DUtils.getSplashData(app()) == null && DUtils.getLoginConfigData() == null);
            // The splash saved by the last launch still runs (three ticks of a second after the
            // first), then the start goes on.
            Harness.advance(5000);
            // Even with every request failing, the welcome screen finishes and starts
            // MainActivity, so a failed init does not block the start.
            assertTrue(welcome.isFinishing());
            Intent main = Harness.nextStartedActivity();
            assertNotNull(main);
            assertEquals("com.ixsafen.dznews.mvp.ui.MainActivity", main.getComponent().getClassName());
        } finally {
            Harness.startServer();
        }
        assertNull(DUtils.getAppInitData(app()));
    }

    @Test
    public void aRequestThatCannotReachTheServerShowsTheNetworkError() {
        Harness.stopServer();
        try {
            // Calls the splash request directly through the app's Retrofit service with the common
            // parameters, running it on the io scheduler and observing on the main thread. The
            // failure therefore goes through the app's rxErrorHandler and not through any screen.
            EDApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ConfigService.class)
                    .getSplash(ClassToMap.objectToMap(new DBaseCommParam(app())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<DBaseResult<SplashPicture>>(
                            EDApp.getInstance().getAppComponent().rxErrorHandler()) {
                        // onNext is left empty because only the error path is checked.
                        // ErrorHandleSubscriber hands the error to the handler, which shows the
                        // toast.
                        @Override
                        public void onNext(DBaseResult<SplashPicture> result) {
                        }
                    });
            Harness.waitFor("the error toast", () -> ShadowToast.getLatestToast() != null);
            // An unreachable server ends in the app's network_not_geili string resource as the
            // toast text.
            assertEquals(app().getString(R.string.network_not_geili), ShadowToast.getTextOfLatestToast());
        } finally {
            Harness.startServer();
        }
    }
}
