/*
 * Each test starts the Harness server itself with one footers file, then launches through
 * MainActivityTest.startMain, so every test meets a different home layout; activities are
 * destroyed after each test and the server is stopped once after the class. The tests follow one
 * path: loaded waits for the first list to fill and drains started activities, articles reads the
 * SimpleNews titles from the adapter, and open plus assertOpens tap a row by title and check the
 * Intent it started. The static helpers loaded, articles and open are also used by
 * TabNewsFragmentTest. Expected titles come from StandIn, so the checks follow that data.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.MainActivityTest;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The five home layouts the server can pick (footer styles TIND001 to TIND005, one footer
 * file of the stand-in each), from the launcher: what each shows of the stand-in's navigation and
 * home column, and an item opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutsTest {

    /**
     * Grants the two permissions on the Robolectric application before each test, so code that
     * checks them at startup finds them granted.
     */
    @Before
    public void grantPushPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /**
     * There is no matching start here, because startOn starts the server in each test with that
     * test's footers file.
     */
    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    /** The stand-in on a footer file, the app from the launcher to its main screen. */
    private static MainActivity startOn(String footers) {
        // The news-home test passes null, and each other layout test passes the name of its
        // footers file.
        Harness.startServer(footers);
        return MainActivityTest.startMain();
    }

    /**
     * Reads each column's "Title" from StandIn's data, in the order of the ids. For example,
     * columnTitles(120, 101) gives two titles, with column 120's first.
     */
    private static List<String> columnTitles(long... ids) {
        List<String> titles = new ArrayList<>();
        for (long id : ids) {
            titles.add(StandIn.column(id).get("Title").getAsString());
        }
        return titles;
    }

    /** The main screen's first list, once it shows items. */
    static RecyclerView loaded(Activity screen, String what) {
        // Waits until the list exists and has at least one row. Each nextStartedActivity call
        // takes one started Intent, so the loop ends when none is left, and later calls see only
        // what the test's own taps start.
        Harness.waitFor(what, () -> Columns.list(screen) != null && Columns.count(Columns.list(screen)) > 0);
        while (Harness.nextStartedActivity() != null) {
            // the location permission request
        }
        // The list is looked up again here instead of being kept from inside the wait's lambda.
        return Columns.list(screen);
    }

    /** The titles of the list's articles (rows of a column's own kind, such as a rolling row, left out). */
    static List<String> articles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < Columns.count(list); i++) {
            // The adapter is cast to BaseQuickAdapter to read its data items, walking only up to
            // Columns.count.
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().get(i);
            // Only SimpleNews rows with an id above zero count. In the TIND005 test this leaves
            // out two rows, which is why Columns.count there is the number of titles plus two.
            if (item instanceof SimpleNews && ((SimpleNews) item).getId() > 0) {
                titles.add(((SimpleNews) item).getTitle());
            }
        }
        return titles;
    }

    /** Taps the row of the article with this title and returns the screen it started. */
    static Intent open(RecyclerView list, String title) {
        // Lists.find gives the index of the row whose title matches. If the tap starts nothing,
        // this returns null.
        Lists.tap(list, Lists.find(list, SimpleNews.class, n -> title.equals(n.getTitle())));
        return Harness.nextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, long id, Intent opened) {
        // Compares by class name because the Intent names its target component as a string.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(id, ((SimpleNews) opened.getParcelableExtra("SimpleNewsData")).getId());
    }

    @Test
    public void theNewsHomeShowsTheChannelsAndTheHomeColumnsList() {
        MainActivity main = startOn(null);
        // The channel strip is looked up before the list loads; its text is read after.
        View channels = main.findViewById(R.id.tab_home_news_sliding);
        RecyclerView list = loaded(main, "the home column's items");
        // navigation.json: columns 101 to 112 fixed.
        assertEquals(String.join("\n", columnTitles(101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112)) + "\n",
                Harness.visibleText(channels));
        // The first page holds ten articles, so only the first ten of column 101's titles are
        // expected.
        List<String> home = StandIn.titlesOf(101);
        assertEquals(home.subList(0, 10), articles(list));

        // The first home article has id 1001 and opens in NewsDetailActivity.
        assertOpens(NewsDetailActivity.class, 1001, open(list, home.get(0)));
    }

    @Test
    public void theNineGridHomeShowsTheChannelsAsCellsThatOpenTheirColumns() throws InterruptedException {
        MainActivity main = startOn("footers-TIND002.json");
        RecyclerView grid = loaded(main, "the grid");
        // footers-TIND002.json's navigation, then the cell that edits it.
        List<String> cells = columnTitles(102, 103, 104, 105, 106, 107, 108, 109, 110, 113, 117);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < Columns.count(grid); i++) {
            shown.add(Harness.visibleText(Lists.row(grid, i)).trim());
        }
        // After the eleven column cells, the grid ends with one more cell that shows the "more"
        // string, twelve cells in all.
        cells.add(main.getString(R.string.text_more));
        assertEquals(cells, shown);
        // The home column's focus items in the banner above.
        assertTrue(Harness.visibleText(main.findViewById(R.id.list_header_banner))
                .startsWith("City opens new metro line to the harbour\n"));

        // indexOf works because cells holds the column titles in grid order. The next assertion
        // confirms that this cell is column 113.
        Lists.tap(grid, cells.indexOf("Moments"));
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(113, ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId());
        Activity column = Harness.start(opened);
        RecyclerView moments = Columns.list(column);
        Harness.waitFor("the column's items", () -> Columns.count(moments) > 0);
        assertEquals(StandIn.titlesOf(113), articles(moments));
        assertOpens(PhotoBrowActivity.class, 1003, open(moments, "Photos: the old town at night"));

        // The grid ignores a tap within half a second of the last, by the wall clock.
        Thread.sleep(600);
        // The last cell is the "more" cell. It is tapped after the 600 ms wait, and it opens
        // ColumnEditActivity.
        Lists.tap(grid, cells.size() - 1);
        assertEquals(ColumnEditActivity.class.getName(), Harness.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMixedHomeShowsRecommendedChannelsTheCoverBannerAndTheHomeColumnsList() {
        MainActivity main = startOn("footers-TIND003.json");
        RecyclerView list = loaded(main, "the home column's items");
        RecyclerView recommended = main.findViewById(R.id.mix_home_recommend_list);
        // navigation.json's fixed columns, then the cell that edits them.
        assertEquals(13, recommended.getAdapter().getItemCount());
        // The recommended list shows one cell per fixed column plus the edit cell, which gives the
        // 13 counted above. It starts with the first two columns' titles.
        assertTrue(Harness.visibleText(recommended).startsWith("Top\nNews\n"));
        assertTrue(Harness.visibleText(main.findViewById(R.id.news_two_banner))
                .startsWith("City opens new metro line to the harbour\n"));
        List<String> home = StandIn.titlesOf(101);
        assertEquals(home.subList(0, 10), articles(list));

        // Pulls the list up for its next page. The wait compares all rows to the article count, so
        // this layout's list is expected to hold only articles.
        Lists.nextPage(main.findViewById(R.id.h_refresh_layout), list);
        Harness.waitFor("the second page", () -> Columns.count(list) == home.size());
        assertEquals(home, articles(list));
        assertOpens(NewsDetailActivity.class, 1001, open(list, home.get(0)));

        // Position 1 is the second recommended cell, "News", which opens column 102 in
        // NavigatorContentActivity.
        recommended.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(102, ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId());
    }

    @Test
    public void theDrawerHomeListsTheHomeColumnBelowItsSearchBox() {
        MainActivity main = startOn("footers-TIND004.json");
        RecyclerView list = loaded(main, "the home column's items");
        // In this layout the list's first row shows the app config's search words, ahead of the
        // articles.
        assertTrue(Harness.visibleText(list).startsWith(DUtils.getAppConfigData(main).getSearchWords() + "\n"));
        List<String> home = StandIn.titlesOf(101);
        assertEquals(home.subList(0, 10), articles(list));

        Lists.nextPage(main.findViewById(R.id.h_refresh_layout), list);
        Harness.waitFor("the second page", () -> Columns.count(list) == home.size());
        assertEquals(home, articles(list));
        assertOpens(PhotoBrowActivity.class, 1003, open(list, "Photos: the old town at night"));
    }

    @Test
    public void theInfoFlowHomeShowsItsOwnChannelsAndItsFirstChannelsFlow() {
        MainActivity main = startOn("footers-TIND005.json");
        RecyclerView list = loaded(main, "the first channel's items");
        // footers-TIND005.json's navigation: 120 to 103 fixed.
        assertEquals(String.join("\n", columnTitles(120, 101, 102, 103)) + "\n",
                Harness.visibleText(main.findViewById(R.id.tab_home_news_sliding)));
        // Column 120's items, its rolling and recommend rows among them.
        assertEquals(StandIn.titlesOf(120), articles(list));
        // Two rows that articles leaves out, the rolling row and the recommend row, are counted
        // here.
        assertEquals(StandIn.titlesOf(120).size() + 2, Columns.count(list));
        assertOpens(NewsDetailActivity.class, 1024, open(list, "Teachers train for the new curriculum"));

        // The title bar's arrow opens the tab picker. Advancing 300 ms lets it show before its
        // text is read, and its text ends with the channels that are not yet added.
        main.findViewById(R.id.title_bar_arrow).performClick();
        Harness.advance(300);
        assertTrue(Harness.visibleText(main.findViewById(R.id.view_tab_picker)).endsWith("+ Marathon\n+ Classic\n"));
    }
}
