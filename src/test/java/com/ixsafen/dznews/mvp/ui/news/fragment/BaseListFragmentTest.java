/*
 * Checks the adverts of list column 126 as the list fragment shows them: a pop-up advert started
 * as its own activity, and a floating button. openOffers opens the column and waits until its list
 * has items. Activities are destroyed after each test, but the app is not restarted here. Each
 * test opens the column twice, so the second opening sees what the first left behind.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The adverts of a list column (the stand-in's column 126, with a pop-up and a floating
 * advert), as BaseListFragment shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    /**
     * Built once for the class; id 126, title Offers and template TCOL002 select the column.
     */
    private static final CarouselNews OFFERS = Columns.column(126, "Offers", "TCOL002");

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

    private static Activity openOffers() {
        Activity column = Columns.open(OFFERS);
        Harness.waitFor("the column's items", () -> Columns.count(Columns.list(column)) > 0);
        return column;
    }

    @Test
    public void thePopupAdvertOpensOnceADayForAColumn() {
        openOffers();
        // The pop-up is checked through the intent it started: AdvertActivity, with the advert's
        // title and link as extras.
        Intent advert = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.news.activity.AdvertActivity", advert.getComponent().getClassName());
        assertEquals("Night market week", advert.getStringExtra("title"));
        assertEquals(Harness.server().origin() + "/page/advert.html", advert.getStringExtra("linkurl"));
        Harness.destroyActivities();

        // Reopened in the same run, the column starts no pop-up, so no intent is queued.
        openOffers();
        assertNull(Harness.nextStartedActivity());
    }

    @Test
    public void theFloatingAdvertOpensItsPageAndOnceClosedStaysAway() {
        Activity column = openOffers();
        // Takes the pop-up's intent off the queue so the next intent read belongs to the floating
        // advert.
        Harness.nextStartedActivity(); // the pop-up
        View floating = column.findViewById(R.id.template_list_dragImgbtn);
        assertEquals(View.VISIBLE, floating.getVisibility());
        // A tap opens the advert's link in the web-item screen through the wapUrl extra.
        floating.performClick();
        Intent page = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity", page.getComponent().getClassName());
        assertEquals(Harness.server().origin() + "/page/advert.html", page.getStringExtra("wapUrl"));

        // The close control sits inside the floating view, and tapping it hides that view.
        floating.findViewById(R.id.flCloseWrapper).performClick();
        assertEquals(View.GONE, floating.getVisibility());
        Harness.destroyActivities();
        // After reopening, the floating advert must not be visible; the check accepts either GONE
        // or INVISIBLE.
        assertTrue(openOffers().findViewById(R.id.template_list_dragImgbtn).getVisibility() != View.VISIBLE);
    }
}
