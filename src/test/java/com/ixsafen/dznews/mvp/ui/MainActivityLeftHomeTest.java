/*
 * Runs the main screen against the TIND004 footer file, started once for the class, and reaches it
 * through MainActivityTest.startMain. One test maps each footer position to its page class through
 * MainPageAdapter.getItem. Another opens the left drawer from the title bar, taps a row and checks
 * the NavigatorContentActivity it starts, then switches tab and expects the title bar hidden and
 * the drawer locked. The third taps the title bar's user icon. settle draws the window frame by
 * frame with the clock advanced, because the drawer only moves as it is drawn.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.MainPageAdapter;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen on the drawer layout (footer style 4): the footers' tabs by UITemplateMatcher,
 * the title bar and left drawer that only the TIND004 tab has, and NavigatorContentActivity
 * hosting what they open (a column, the user centre) by its template.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLeftHomeTest {

    @BeforeClass
    public static void startServer() {
        // Started once before any test, so all three tests see the same footers and the same
        // recommended columns.
        Harness.startServer("footers-TIND004.json");
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /** Lets the drawer slide: it moves on draw passes, frame by frame. */
    private static void settle(MainActivity main) {
        // The bitmap only gives the draw calls a target; its pixels are never read.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms move the clock 960 ms in total, with one full draw of the window
        // per frame.
        for (int frame = 0; frame < 60; frame++) {
            Harness.advance(16);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void eachFooterGetsTheTabOfItsTemplateAndAnUnknownOneTheUnsupportedPage() {
        MainActivity main = MainActivityTest.startMain();
        View tabs = main.findViewById(R.id.tab_layout);
        Harness.waitFor("the footer tabs", () -> !Harness.visibleText(tabs).isEmpty());
        // The footers keep the server's order, one per tab, including Nearby, which gets no page
        // of its own.
        assertEquals("News\nMedia\nSearch\nNearby\n", Harness.visibleText(tabs));

        MainPageAdapter pages = (MainPageAdapter) ((android.support.v4.view.ViewPager)
                main.findViewById(R.id.viewpager_content_view)).getAdapter();
        // Positions follow the footer order, so index 3 is the Nearby footer.
        assertEquals(TabLeftHomeFragment.class, pages.getItem(0).getClass());
        assertEquals(TabMediaFragment.class, pages.getItem(1).getClass());
        assertEquals(TabSearchFragment.class, pages.getItem(2).getClass());
        // TLCA001 has no tab of its own.
        assertEquals(UnsupportFragment.class, pages.getItem(3).getClass());
    }

    @Test
    public void theLeftHomeTabHasTheTitleBarAndTheDrawerOfItsRecommendedItems() {
        MainActivity main = MainActivityTest.startMain();
        View title = main.findViewById(R.id.homeTitle);
        DrawerLayout drawer = main.findViewById(R.id.activity_home_drawer);
        RecyclerView menu = main.findViewById(R.id.drawer_left_menu);
        Harness.waitFor("the title bar", () -> title.getVisibility() == View.VISIBLE);
        assertEquals("DZ News", ((android.widget.TextView) main.findViewById(R.id.tvHomeTitle)).getText().toString());
        // On the TIND004 tab the drawer can be swiped open; other tabs lock it closed.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));

        // Rows must exist before a tap, or the drawer would open on an empty list.
        Harness.waitFor("the drawer's rows", () -> menu.getAdapter().getItemCount() > 0);
        // The drawer button is the title bar's only left-hand menu.
        RecyclerView left = main.findViewById(R.id.reTitleLeftTab);
        // The title bar's left list holds only the drawer button, so its first child opens the
        // drawer.
        left.getChildAt(0).performClick();
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The home column's recommended columns (102, 103, 113).
        assertEquals("News\nVideo\nMoments\n", Harness.visibleText(menu));

        View first = menu.getChildAt(0);
        // Tapping a row both closes the drawer and starts the column's screen; settle lets the
        // close finish before isDrawerOpen is read.
        first.performClick();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Read straight from the started-activity queue, with no filtering of component-less
        // intents as Footers.opened does.
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        CarouselNews column = opened.getParcelableExtra("CarouselNews");
        assertEquals(102, column.getId());
        assertEquals("TCOL002", column.getTemplate());
        // The column screen hosts the column's template.
        NavigatorContentActivity content = (NavigatorContentActivity) Harness.start(opened);
        // The container holds the fragment chosen by the column's template; TCOL002 gives the list
        // page.
        assertEquals(NavigatorListFragment.class, content.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_container).getClass());
        assertTrue(Harness.visibleText(content.findViewById(R.id.h_title_bar)).contains("News"));

        // The other tabs have neither.
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second footer tab (the second child of the tab strip's first child) hides
        // the title bar and locks the drawer.
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void theTitleBarsUserIconOpensTheUserCentreOfTheConfiguredTemplate() {
        MainActivity main = MainActivityTest.startMain();
        RecyclerView right = main.findViewById(R.id.reTitleRightTab);
        // All three icons must be laid out before a view holder exists at position 0.
        Harness.waitFor("the title bar's icons", () -> right.getChildCount() == 3);
        // Added in the order user, local, search: the user icon is the first.
        right.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        CarouselNews centre = opened.getParcelableExtra("CarouselNews");
        assertEquals("TMIN003", centre.getTemplate());

        NavigatorContentActivity content = (NavigatorContentActivity) Harness.start(opened);
        // The TMIN003 template is hosted as TabMyFragment inside the same content screen used for
        // columns.
        assertEquals(TabMyFragment.class, content.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_container).getClass());
        assertTrue(Harness.visibleText(content.findViewById(R.id.h_title_bar)).contains("我的"));
    }
}
