/*
 * Robolectric test that opens the info-flow column, finds the row whose display mode is
 * xfg_rolling, taps its rolling container and follows the started intent to
 * RollingNewsListActivity. On that screen it waits for the hot list to load, then checks the title
 * bar and the item titles in order. The server runs for the class, and activities are destroyed
 * after each test.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The hot list, opened from the rolling headlines row of an info-flow column (TCOL801, the
 * stand-in's column 120).
 */
@RunWith(RobolectricTestRunner.class)
public class RollingNewsListActivityTest {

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
    public void theRollingHeadlinesOpenTheHotList() {
        Activity column = Columns.open(Columns.column(120, "For you", "TCOL801"));
        RecyclerView columnList = Columns.list(column);
        // Lists.find gives a negative position until a matching row exists, so the wait ends once
        // the rolling row has loaded. The position is then looked up again for use.
        Harness.waitFor("the rolling row", () -> Lists.find(columnList, SimpleNews.class,
                n -> "xfg_rolling".equals(n.getDisplayMode())) >= 0);
        int rolling = Lists.find(columnList, SimpleNews.class, n -> "xfg_rolling".equals(n.getDisplayMode()));
        // The click goes to rolling_container inside the row, not to the row view itself.
        Lists.row(columnList, rolling).findViewById(R.id.rolling_container).performClick();

        Intent opened = Harness.nextStartedActivity();
        assertEquals(RollingNewsListActivity.class.getName(), opened.getComponent().getClassName());
        Activity hot = Harness.start(opened);
        RecyclerView hotList = Columns.list(hot);
        // The hot list loads after its screen starts, so the test waits for a non-zero count
        // before reading titles.
        Harness.waitFor("the hot list", () -> Columns.count(hotList) > 0);
        assertEquals("今日推荐\n", Harness.visibleText(hot.findViewById(R.id.h_title_bar)));
        // the stand-in's hot items, in its order
        assertEquals(Arrays.asList("City opens new metro line to the harbour", "Spring festival draws record crowds",
                "Video: dragon boat training on the river", "Marathon: 20,000 runners start"), Columns.titles(hotList));
    }
}
