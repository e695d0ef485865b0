package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A block's "more" list, opened from the "open more" row of a block in a column of the
 * TCOL016 template (the stand-in's column 116, its block 153 "City Council": four items, three a page).
 */
@RunWith(RobolectricTestRunner.class)
public class BlockTopMoreListActivityTest {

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
    public void theOpenMoreRowOfABlockOpensItsListWhichPages() {
        Activity columnScreen = Columns.open(Columns.column(116, "Open sections", "TCOL016"));
        RecyclerView columnList = Columns.list(columnScreen);
        // The open-more row is the SimpleNews with theme id 153 and display mode
        // xfg_block_loadmore_open; Lists.find gives a non-negative index once it is in the
        // adapter, so the wait ends when the block has loaded.
        Harness.waitFor("the column's blocks", () -> Lists.find(columnList, SimpleNews.class,
                n -> n.getThemeId() == 153 && "xfg_block_loadmore_open".equals(n.getDisplayMode())) >= 0);
        // The same search is repeated after the wait to get the row's index itself.
        int more = Lists.find(columnList, SimpleNews.class,
                n -> n.getThemeId() == 153 && "xfg_block_loadmore_open".equals(n.getDisplayMode()));
        // The click goes to the row's tvLoaderTitle view rather than to the whole row.
        Lists.row(columnList, more).findViewById(R.id.tvLoaderTitle).performClick();

        // The tap only queues the intent; Harness.start then brings the screen up from it.
        Intent opened = Harness.nextStartedActivity();
        assertEquals(BlockTopMoreListActivity.class.getName(), opened.getComponent().getClassName());
        Activity moreScreen = Harness.start(opened);
        RecyclerView moreList = Columns.list(moreScreen);
        Harness.waitFor("the first page", () -> Columns.count(moreList) > 0);
        assertEquals("City Council\n", Harness.visibleText(moreScreen.findViewById(R.id.h_title_bar)));
        List<String> block = StandIn.titlesOf(153);
        // Three items a page, so the first page holds the first three of the block's four titles.
        assertEquals(block.subList(0, 3), Columns.titles(moreList));

        // Asks the refresh layout for the next page; the second page adds the fourth item, so the
        // whole list must then equal the block's titles in order.
        Lists.nextPage(moreScreen.findViewById(R.id.h_refresh_layout), moreList);
        Harness.waitFor("the second page", () -> Columns.count(moreList) == 4);
        assertEquals(block, Columns.titles(moreList));
    }

    @Test
    public void anEmptyNextPageKeepsTheListAndSaysThereIsNoMore() {
        Bundle extras = new Bundle();
        // Names the block by id 153 and its title, so the screen opens without going through a
        // column.
        extras.putLong("KEY_CONTENT_ID", 153);
        extras.putString("KEY_CONTENT_TITLE", "City Council");
        PageSkip.startActivity(RuntimeEnvironment.getApplication(), "/main/BlockTopMoreListActivity", extras);
        Activity moreScreen = Harness.start(Harness.nextStartedActivity());
        RecyclerView moreList = Columns.list(moreScreen);
        // The first page must hold three items and the second brings the total to four before the
        // empty third page is asked for.
        Harness.waitFor("the first page", () -> Columns.count(moreList) == 3);
        Lists.nextPage(moreScreen.findViewById(R.id.h_refresh_layout), moreList);
        Harness.waitFor("the second page", () -> Columns.count(moreList) == 4);

        // A third request returns nothing; once the toast appears, the list must still hold the
        // same four titles.
        Lists.nextPage(moreScreen.findViewById(R.id.h_refresh_layout), moreList);
        Harness.waitFor("the word that there is no more", () -> "No more data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StandIn.titlesOf(153), Columns.titles(moreList));
    }
}
