/*
 * Checks the welcome screen's timing with and without a splash saved by an earlier launch. It
 * advances the harness clock in fixed steps and reads the countdown label and which activity has
 * been started. previousLaunch() must come first in any test that expects the splash, because a
 * completed launch against the server is what saves it. The last test launches without it.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash ad that the previous launch saved, from the launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Compared as a class-name string, because the tests read only the component of the started
     * intent.
     */
    private static final String MAIN = "com.ixsafen.dznews.mvp.ui.MainActivity";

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

    /** A first launch: it saves the splash for the next one and runs its course. */
    private static void previousLaunch() {
        Harness.launch();
        Harness.waitFor("the splash to be saved", () -> DUtils.getSplashData(app()) != null);
        // The extra 1500 ms lets the first launch run on past the save before its activities are
        // torn down.
        Harness.advance(1500);
        Harness.destroyActivities();
    }

    @Test
    public void theSavedSplashCountsDownOpensItsItemOnATapAndCanBeSkipped() {
        previousLaunch();
        Activity welcome = Harness.launch();
        TextView countdown = welcome.findViewById(R.id.ttvSkipAdv);
        // Each one-second step lowers the label by one, from 3 to 2 across these two steps.
        Harness.advance(1000);
        assertEquals("跳过 3 s", countdown.getText().toString());
        Harness.advance(1000);
        assertEquals("跳过 2 s", countdown.getText().toString());

        ((View) welcome.findViewById(R.id.simpleDraweeView).getParent()).performClick();
        Intent item = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity", item.getComponent().getClassName());
        SimpleNews news = (SimpleNews) item.getSerializableExtra("SimpleNewsData");
        assertEquals(1001, news.getId());
        assertEquals("TNWS001", news.getTemplate());
        // The tap stopped the countdown: the welcome screen waits for the reader to come back.
        Harness.advance(3000);
        assertEquals("跳过 2 s", countdown.getText().toString());
        assertFalse(welcome.isFinishing());

        // Tapping the countdown label skips the rest of the wait and starts MainActivity at once.
        countdown.performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(MAIN, Harness.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCountdownRunsOutThenTheStartGoesOn() {
        previousLaunch();
        Activity welcome = Harness.launch();
        // The screen is still open at 3500 ms and has finished by 4500 ms, so the countdown ends
        // between those two times.
        Harness.advance(3500);
        assertFalse(welcome.isFinishing());
        Harness.advance(1000);
        assertTrue(welcome.isFinishing());
        assertEquals(MAIN, Harness.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASavedSplashTheLogoShowsForAMomentThenTheStartGoesOn() {
        Activity welcome = Harness.launch();
        // With no saved splash, the bottom logo area shows and the ad container is gone.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.splash_main_bottom).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.flashContent).getVisibility());
        Harness.advance(1000);
        // Nothing has started after 1000 ms but MainActivity has by 1300 ms, which bounds the
        // logo's delay between those two times.
        assertNull(Harness.nextStartedActivity());
        Harness.advance(300);
        assertTrue(welcome.isFinishing());
        assertEquals(MAIN, Harness.nextStartedActivity().getComponent().getClassName());
    }
}
