/*
 * Tests that a font size picked in the settings is marked, stored through DUtils, still marked
 * after the screen is rebuilt, and sent to an article's page once it loads. openFontSizes starts
 * the route the way the settings screen does. chosen reads the one row whose tick is visible. Each
 * test gets a fresh server and session.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The article font size chosen in the settings (FontSizeSettingActivity, opened as
 * SettingActivity opens it) is kept and handed to the article's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FontSizeSettingActivityTest {

    @Before
    public void startServer() {
        Harness.startServer();
        Session.started();
    }

    @After
    public void stopServer() {
        Harness.destroyActivities();
        Harness.stopServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity openFontSizes() {
        // PageSkip only records the start request, and Harness.start launches the recorded intent
        // as an activity.
        PageSkip.startActivity(app(), "/user/FontSizeSettingActivity", null);
        return Harness.start(Harness.nextStartedActivity());
    }

    /** The name of the one size marked as chosen. */
    private static String chosen(Activity sizes) {
        RecyclerView list = sizes.findViewById(R.id.rvFontSize);
        String chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                assertEquals("one size chosen", null, chosen);
                chosen = ((TextView) row.findViewById(R.id.tvFontSize)).getText().toString();
            }
        }
        return chosen;
    }

    @Test
    public void aNewFontSizeIsKeptAndHandedToThePage() {
        Activity sizes = openFontSizes();
        RecyclerView list = sizes.findViewById(R.id.rvFontSize);
        // All six sizes are laid out at once.
        assertEquals(6, list.getChildCount());
        // Before any choice, the tick is on the default size.
        assertEquals("中", chosen(sizes));

        // the fourth row, "大", is size 2
        list.getChildAt(3).performClick();
        Harness.idle();
        assertEquals("大", chosen(sizes));
        // The click stores the size as 2, which is what DUtils reads back.
        assertEquals(2, DUtils.getFontSize(app()));
        // Destroying and reopening shows that the choice is read back from storage, not kept by
        // the first screen.
        Harness.destroyActivities();
        assertEquals("大", chosen(openFontSizes()));
        Harness.destroyActivities();

        // the article's page gets the size once it has loaded
        Activity detail = Items.open(Items.news(1001));
        // The X5 wrapper's getView is the platform WebView, whose shadow records loaded URLs.
        android.webkit.WebView page = (android.webkit.WebView) ((X5AdvancedWebView) detail.findViewById(R.id.webView)).getView();
        // Reporting 100 percent progress through the page's own chrome client is the "loaded"
        // signal the app reacts to.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        // The size reaches the page as a JavaScript call with the stored value 2.
        assertEquals("javascript:fontSize(2)", shadowOf(page).getLastLoadedUrl());
    }
}
