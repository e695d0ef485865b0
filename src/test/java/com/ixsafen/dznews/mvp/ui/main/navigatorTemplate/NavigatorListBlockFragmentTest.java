package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixsafen.dznews.R;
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

import java.util.List;

/**
 * The "load more" row of a block of a TCOL006 column (the stand-in's column
 * 105, its block 151 "Politics": five items, three a page) brings the block's next page in above
 * itself, and leaves when there is no more.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorListBlockFragmentTest {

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

    private static int row(RecyclerView list, long block, String displayMode) {
        return Lists.find(list, SimpleNews.class, n -> n.getThemeId() == block && displayMode.equals(n.getDisplayMode()));
    }

    private static int moreRow(RecyclerView list) {
        return row(list, 151, "xfg_block_loadmore");
    }

    /** The titles of the block's items: the rows after its title row, up to its "more" row or the next block. */
    private static List<String> block(RecyclerView list) {
        int end = moreRow(list) >= 0 ? moreRow(list) : row(list, 152, "xfg_block_title_001");
        return Columns.titles(list).subList(row(list, 151, "xfg_block_title_001") + 1, end);
    }

    private static void tapMore(RecyclerView list) {
        Lists.row(list, moreRow(list)).findViewById(R.id.tvLoaderTitle).performClick();
    }

    @Test
    public void aBlocksMoreRowBringsItsNextPageAndLeavesWhenThereIsNoMore() {
        Activity column = Columns.open(Columns.column(105, "Sections", "TCOL006"));
        RecyclerView list = Columns.list(column);
        Harness.waitFor("the blocks", () -> moreRow(list) >= 0);
        List<String> politics = StandIn.titlesOf(151);
        assertEquals(politics.subList(0, 3), block(list));

        tapMore(list);
        Harness.waitFor("the block's second page", () -> block(list).size() == 5);
        assertEquals(politics, block(list));

        tapMore(list);
        Harness.waitFor("the more row to leave", () -> moreRow(list) < 0);
        assertEquals(politics, block(list));
    }
}
