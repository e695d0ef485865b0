/*
 * Opens a TCOL004 column, taps the first moment in its grid and follows the started intent to
 * BrilliantActivity. It checks the CarouselNews the intent carries, the page's title and tabs, and
 * the first tab's first page of items. The expected items come from StandIn.titlesOf(151), so the
 * first tab is expected to list column 151's contents.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "brilliant moments" page, opened from a moment of the grid in the head of a TCOL004
 * column (the stand-in's column 113; its moment 304 "Highlights" has the tabs Politics and Economy).
 */
@RunWith(RobolectricTestRunner.class)
public class BrilliantActivityTest {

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

    @Test
    public void aMomentOpensItsPageWithItsTabsAndItems() {
        Activity column = Columns.open(Columns.column(113, "Moments", "TCOL004"));
        // The grid view may not exist until the column's head is bound, so the wait checks for
        // null before asking for its adapter.
        Harness.waitFor("the grid of moments", () -> {
            RecyclerView grid = column.findViewById(R.id.brilliantGrid);
            return grid != null && grid.getAdapter().getItemCount() > 0;
        });
        RecyclerView grid = column.findViewById(R.id.brilliantGrid);
        Lists.row(grid, 0).performClick();

        Intent opened = Harness.nextStartedActivity();
        assertEquals(BrilliantActivity.class.getName(), opened.getComponent().getClassName());
        // The moment travels as a parcelable CarouselNews under the key "CarouselNews"; it must be
        // moment 304.
        assertEquals(304, ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId());
        Activity brilliant = Harness.start(opened);
        ViewPager pager = brilliant.findViewById(R.id.t_brilliant_rat_viewpager);
        Harness.waitFor("the tabs", () -> pager.getAdapter().getCount() == 2);
        String page = Harness.visibleText(brilliant.getWindow().getDecorView());
        // The page text must start with the moment's title followed by its two tabs; the whole
        // text is passed as the failure message.
        assertTrue(page, page.startsWith("Highlights\nPolitics\nEconomy\n"));
        // the first tab's list: the items of Politics (three a page)
        Harness.waitFor("the first tab's items", () -> {
            RecyclerView list = pager.findViewById(R.id.h_recycler_view);
            return list != null && Columns.count(list) > 0;
        });
        // Only the first three titles, since the list pages three at a time.
        assertEquals(StandIn.titlesOf(151).subList(0, 3), Columns.titles(firstList(pager)));
    }

    /**
     * A ViewPager keeps neighbouring pages attached, so a plain findViewById could return another
     * tab's list; the page whose left edge equals the pager's scroll offset is the one on screen.
     * Example: on tab 0 the scroll is 0 and the first page's left is 0. If no page matches, it
     * falls back to the first list found anywhere in the pager.
     */
    private static RecyclerView firstList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.h_recycler_view);
            }
        }
        return pager.findViewById(R.id.h_recycler_view);
    }
}
