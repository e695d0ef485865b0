/*
 * Exercises MainActivity from the launcher against the default server, started once for the class.
 * It covers the footer tabs and pager size, the first tab's channel row, the template behind a
 * channel, and the init-error dialog when started without saved init data. It also covers footers
 * requested again when none are saved, and the double-back exit. startMain is also used by other
 * test classes: it launches the app, waits until the start has saved both the init data and the
 * footers, and advances the clock past the welcome screen. It then starts the intent the welcome
 * screen produced.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen with the footer tabs the server sent, its first tab's channels, its
 * init-error dialog and its double-back exit, from the launcher against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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

    /** From the launcher through the welcome screen to the main screen it opens. */
    public static MainActivity startMain() {
        // Starts the launcher activity, whose start saves the init data and footers that
        // MainActivity reads.
        Harness.launch();
        // Both values must be present; the footers test below clears one of them in the same
        // window.
        Harness.waitFor("the start's configuration", () ->
                DUtils.getAppInitData(app()) != null && DUtils.getMainAppFootDatas() != null);
        // 1.5 s of clock lets the welcome screen move on in one step; Footers.startMain instead
        // advances one second at a time for up to ten seconds.
        Harness.advance(1500);
        Intent main = Harness.nextStartedActivity();
        assertNotNull("the welcome screen went on", main);
        // The welcome screen's next activity must be the main screen itself, not another screen.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return (MainActivity) Harness.start(main);
    }

    @Test
    public void theStartReachesTheMainScreenWithTheServersFooterTabs() {
        MainActivity main = startMain();
        View tabs = main.findViewById(R.id.tab_layout);
        Harness.waitFor("the footer tabs", () -> !Harness.visibleText(tabs).isEmpty());
        assertEquals("News\nServices\nLive\nAsk\nMe\n", Harness.visibleText(tabs));

        ViewPager pager = main.findViewById(R.id.viewpager_content_view);
        // Five pages, one per footer title, in the same order.
        assertEquals(5, pager.getAdapter().getCount());
        // The channel row fills after the footer tabs, so it is polled separately; only its first
        // three titles are compared.
        Harness.waitFor("the first tab's channels", () ->
                Harness.visibleText(main.findViewById(R.id.tab_home_news_sliding)).startsWith("Top\nNews\nVideo\n"));
        // The TIND001 footer's page.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager_content_view + ":0") instanceof TabNewsFragment);
        // The title bar stays hidden here, since the first footer is TIND001 rather than TIND004.
        assertEquals(View.GONE, main.findViewById(R.id.homeTitle).getVisibility());
    }

    @Test
    public void withoutSavedInitDataTheMainScreenShowsItsDialog() {
        // Started directly, skipping the launcher start that would save the init data.
        Intent intent = new Intent(app(), MainActivity.class);
        MainActivity main = (MainActivity) Harness.start(intent);
        // The first dialog shown (the update check may offer its own after it).
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.init_error_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app().getString(R.string.init_error_tips), shadowOf(dialog).getMessage().toString());
        // The dialog shows over the still-running activity rather than closing it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutSavedFootersTheMainScreenAsksTheServerForThem() {
        Harness.launch();
        Harness.waitFor("the start's configuration", () ->
                DUtils.getAppInitData(app()) != null && DUtils.getMainAppFootDatas() != null);
        Harness.advance(1500);
        // Clears the saved footers after the welcome screen has gone on but before the main screen
        // starts, so the main screen finds none and must request them.
        DUtils.setMainAppFootDatas(null);
        MainActivity main = (MainActivity) Harness.start(Harness.nextStartedActivity());
        View tabs = main.findViewById(R.id.tab_layout);
        Harness.waitFor("the footer tabs", () -> !Harness.visibleText(tabs).isEmpty());
        assertEquals("News\nServices\nLive\nAsk\nMe\n", Harness.visibleText(tabs));
    }

    @Test
    public void aChannelTabShowsTheColumnOfItsTemplate() {
        MainActivity main = startMain();
        ViewGroup channels = main.findViewById(R.id.tab_home_news_sliding);
        Harness.waitFor("the channels", () -> !Harness.visibleText(channels).isEmpty());
        // The sliding strip's first child is the row of channel titles; index 2 is the third
        // title, Video.
        ViewGroup row = (ViewGroup) channels.getChildAt(0);
        TextView video = (TextView) row.getChildAt(2);
        assertEquals("Video", video.getText().toString());
        video.performClick();
        Harness.idle();

        ViewPager pager = main.findViewById(R.id.pager_home_news);
        // The pager follows the tapped position, 2.
        assertEquals(2, pager.getCurrentItem());
        Fragment shown = ((NavigatorTabAdapter) pager.getAdapter()).getCurFragment();
        // Column 103 is a TCOL501 column.
        assertEquals(NavigatorVideoDoubleFragment.class, shown.getClass());
        // The shown page's CarouselNews argument has id 103, matching the TCOL501 template that
        // picked its class.
        assertEquals(103, ((CarouselNews) shown.getArguments().getParcelable("CarouselNews")).getId());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheMainScreen() {
        MainActivity main = startMain();
        // A while after the start.
        Harness.advance(5000);
        // The first press only shows the exit toast and leaves the screen open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(app().getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());

        // 3.5 s is past the three-second window, so the next press counts as a first press again
        // and shows a second toast.
        Harness.advance(3500);
        main.onBackPressed();
        assertFalse("too late for the second press", main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // 1 s after the last press is inside the window, so this press finishes the activity.
        Harness.advance(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
