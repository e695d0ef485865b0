/*
 * Robolectric tests of the submission detail screen, reached by two routes: the street-problems
 * detail and the letters detail. Both are given the same content id and title extras by detail.
 * Each test waits for text from the server's answer to appear in the window, then checks the body
 * text, the roles shown, the photo banner or where a tapped photo leads. An id the server does not
 * know, 9999, leaves the title empty and shows the server's message as a toast.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A submission's detail, as the street-problems list opens it (route
 * /main/PokeDetailActivity) and as the letters list does (/main/EditorDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PokeDetailActivityTest {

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

    private static Activity detail(String route, long id, String title) {
        // Because detail calls Accounts.init itself, every test has it done before its screen
        // opens.
        Accounts.init();
        Bundle extras = new Bundle();
        // The id selects which submission the server returns. The title is passed through exactly
        // as given.
        extras.putLong("KEY_CONTENT_ID", id);
        extras.putString("KEY_CONTENT_TITLE", title);
        return Civic.open(route, extras);
    }

    @Test
    public void aSubmissionsDetailShowsItsPhotos() {
        Activity poke = detail("/main/PokeDetailActivity", 3002, "Cards");
        // The submission arrives after the screen opens, so the test waits for a view holding its
        // title, then advances 100 ms before reading the whole window's text.
        Harness.waitFor("the submission", () -> Accounts.withText(poke.getWindow().getDecorView(), "Broken street light on Elm Road") != null);
        Harness.advance(100);
        String shown = Harness.visibleText(poke.getWindow().getDecorView());
        assertTrue(shown, shown.contains("The light outside number 12 has been off for a week."));
        assertTrue(shown, shown.contains("Editor"));

        CusConvenientBanner banner = poke.findViewById(R.id.t_header_rat_banner);
        ViewPager pages = banner.getViewPager();
        // Submission 3002 has two photos, so the banner's pager has two pages.
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        Intent browser = null;
        // Drains every started intent and keeps the last one aimed at PhotoBrowActivity, so other
        // activities started along the way do not hide it.
        for (Intent next = Harness.nextStartedActivity(); next != null; next = Harness.nextStartedActivity()) {
            if (next.getComponent().getClassName().endsWith(".PhotoBrowActivity")) {
                browser = next;
            }
        }
        // Image URLs are built on the server's origin, so the expected values carry it as a
        // prefix. The browser must receive both photos, in order, under KEY_IMAGE_TEXT_LIST.
        String origin = Harness.server().origin();
        assertArrayEquals(new String[]{origin + "/img/ugc3002-1.png", origin + "/img/ugc3002-2.png"},
                browser.getStringArrayExtra("KEY_IMAGE_TEXT_LIST"));
    }

    @Test
    public void aLettersDetailShowsTheEditorsReply() {
        Activity letter = detail("/main/EditorDetailActivity", 3003, "Letter: more bike lanes, please");
        Harness.waitFor("the letter", () -> Accounts.withText(letter.getWindow().getDecorView(),
                "Riding to work on Harbour Road is dangerous. Could the city add a bike lane?") != null);
        String shown = Harness.visibleText(letter.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Riding to work on Harbour Road is dangerous. Could the city add a bike lane?"));
        // The editor's reply is shown with a prefix in front of its text. The Reader and Editor
        // labels are both shown as well.
        assertTrue(shown, shown.contains("回复：Thank you, we have sent your letter to the transport office."));
        assertTrue(shown, shown.contains("Reader"));
        assertTrue(shown, shown.contains("Editor"));
    }

    @Test
    public void anUnknownSubmissionShowsTheServersAnswer() {
        Activity poke = detail("/main/PokeDetailActivity", 9999, "Cards");
        // The toast shows the server's own message text, No such upload.
        Harness.waitFor("the answer", () -> "No such upload".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is filled in from a failed answer, so the title view stays empty.
        assertEquals("", ((android.widget.TextView) poke.findViewById(R.id.tvTitle)).getText().toString());
    }
}
