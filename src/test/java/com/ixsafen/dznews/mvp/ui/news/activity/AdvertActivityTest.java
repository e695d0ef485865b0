/*
 * Checks the pop-up advert screen. It builds the advert's parameters from column 126's index
 * reply, opens the screen through AdvertActivity.openAdvertDialog, and taps its image and then its
 * close button. The server runs for the whole class and activities are destroyed after the test.
 * No app start precedes this, so the advert is opened straight from the application context.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.SuspendParam;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pop-up advert that a column's list opens (column 126 of the stand-in has one): a tap opens
 * its link, the close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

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

    /**
     * Walks the index reply down Data, AdvertBoxData and PopupBox and lets Gson build the
     * SuspendParam; a missing level ends in an exception before any screen opens.
     */
    private static SuspendParam popup() {
        return new Gson().fromJson(JsonParser.parseString(Items.get(Harness.server().origin()
                + "/Service/IndexSvr.svc/GetIndexPage?modilarId=126")).getAsJsonObject().getAsJsonObject("Data")
                .getAsJsonObject("AdvertBoxData").get("PopupBox"), SuspendParam.class);
    }

    @Test
    public void aTapOnTheAdvertOpensItsLinkAndTheCloseButtonClosesIt() {
        SuspendParam popup = popup();
        AdvertActivity.openAdvertDialog(Items.app(), popup);
        Activity advert = Items.started();
        // One tap has two effects checked below: an intent to WapDetailActivity with the advert's
        // link, title and share flag, and the advert screen finishing.
        advert.findViewById(R.id.ivAvert).performClick();
        Intent link = Harness.nextStartedActivity();
        assertEquals(WapDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(popup.getLinkUrl(), link.getStringExtra("wapUrl"));
        assertEquals(popup.getTitle(), link.getStringExtra("wapTitle"));
        assertTrue(link.getBooleanExtra("isShare", false));
        assertTrue(advert.isFinishing());

        // The first screen has finished, so a second one is opened to test the close button on its
        // own.
        AdvertActivity.openAdvertDialog(Items.app(), popup);
        advert = Items.started();
        advert.findViewById(R.id.ivClose).performClick();
        assertTrue(advert.isFinishing());
    }
}
