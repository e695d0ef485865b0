/*
 * Tests the web-item screen for item 1005: the URL it loads, its title bar and which toolbar
 * buttons show. It then checks how the page's own title and history drive the title bar and the
 * back button. The page's title is fed in through the chrome client and its history through
 * setCanGoBack on the shadow web view. Items.pageLoaded plays the load-finished callback, so the
 * screen checks that history again.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A web item (TNWS004), opened as a list opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WapDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void startApp() {
        Items.startApp();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /**
     * Unwraps the X5 view to the platform WebView that shadowOf accepts.
     */
    static android.webkit.WebView page(Activity wap) {
        return (android.webkit.WebView) ((X5AdvancedWebView) wap.findViewById(R.id.webView)).getView();
    }

    static String title(Activity wap) {
        return ((TextView) wap.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aWebItemLoadsItsPageUnderItsTitle() {
        SimpleNews news = Items.news(1005);
        Activity wap = Items.open(news);
        // The item's link is loaded under the server origin.
        assertEquals(Harness.server().origin() + "/page/weather.html", shadowOf(page(wap)).getLastLoadedUrl());
        assertEquals("Weather service: this week's forecast", title(wap));
        assertEquals(View.VISIBLE, wap.findViewById(R.id.ibtnShare_top).getVisibility());
        assertEquals(View.VISIBLE, wap.findViewById(R.id.ibtnReload).getVisibility());
        // Before any navigation, the close button and the bottom bar are hidden.
        assertEquals(View.GONE, wap.findViewById(R.id.ibtnExit).getVisibility());
        assertEquals(View.GONE, wap.findViewById(R.id.bottomView).getVisibility());
        // The page content is checked by fetching the link directly, because the shadow web view
        // renders nothing.
        assertTrue(Items.get(news.getLinkUrl()).contains("rain on Sunday"));
    }

    @Test
    public void thePagesOwnTitleShowsAndBackStepsThroughThePageBeforeClosing() {
        Activity wap = Items.open(Items.news(1005));
        android.webkit.WebView page = page(wap);
        ShadowWebView web = shadowOf(page);
        // A title reported by the page replaces the item's title in the bar.
        web.getWebChromeClient().onReceivedTitle(page, "This week");
        assertEquals("This week", title(wap));

        // a link followed in the page: it has history, so the close button shows
        web.setCanGoBack(true);
        // The close button's visibility is set when the page finishes loading, so the load
        // callback must come after setCanGoBack.
        Items.pageLoaded(page);
        assertEquals(View.VISIBLE, wap.findViewById(R.id.ibtnExit).getVisibility());
        // With history present, back steps the page back exactly once and leaves the activity
        // open.
        wap.findViewById(R.id.ibtnBack).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(wap.isFinishing());

        // Once there is no history, the same back button finishes the activity.
        web.setCanGoBack(false);
        wap.findViewById(R.id.ibtnBack).performClick();
        assertTrue(wap.isFinishing());
    }
}
