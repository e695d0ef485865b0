package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The service, cloud, learning and media tabs, each picked in the footer of the home
 * layout that has it, showing their footer column's children and opening them.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalTabsTest {

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /** The titles of the columns a portal list holds. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object column : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((CarouselNews) column).getTitle());
        }
        return titles;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.h_recycler_view);
    }

    /** Taps what shows the text and returns the column screen it opened, with its column. */
    private static long opensColumn(MainActivity main, String text) {
        Intent opened = Footers.opens(main, text, NavigatorContentActivity.class);
        return ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId();
    }

    @Test
    public void theServiceCloudLearnAndMediaTabsShowTheirColumnsAndOpenThem() {
        // TCOM008 (column 110): a group of services for each child column, under a title bar
        MainActivity main = Footers.startMain(null);
        Fragment services = Footers.tap(main, "Services");
        assertEquals(TabServiceFragment.class, services.getClass());
        ViewGroup groups = services.getView().findViewById(R.id.service_content);
        Harness.waitFor("the service groups", () -> groups.getChildCount() == 3);
        assertEquals("Services\n", Harness.visibleText(services.getView().findViewById(R.id.h_title_bar)));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            shown.add(Harness.visibleText(groups.getChildAt(i)).split("\n")[0]);
        }
        assertEquals(StandIn.childTitles(110), shown);
        Intent weather = Footers.opens(main, "Weather", WapDetailActivity.class);
        assertEquals(Harness.server().origin() + "/page/weather.html", weather.getStringExtra("wapUrl"));
        Harness.destroyActivities();

        // TCOM001 (column 300): its focus items in a banner over a grid of its columns
        main = Footers.startMain("footers-TIND002.json");
        Fragment cloud = Footers.tap(main, "Cloud");
        assertEquals(TabCloudFragment.class, cloud.getClass());
        Harness.waitFor("the cloud's columns", () -> list(cloud).getAdapter().getItemCount() == 4);
        assertEquals(StandIn.childTitles(300), titles(list(cloud)));
        assertEquals(View.VISIBLE, cloud.getView().findViewById(R.id.cloud_top_banner).getVisibility());
        assertTrue(Harness.visibleText(cloud.getView()).contains("City opens new metro line to the harbour"));
        assertEquals(102, opensColumn(main, "News"));
        Harness.destroyActivities();

        // TCOM004 (column 301): its focus items in a header over a row for each of its columns
        main = Footers.startMain("footers-TIND003.json");
        Fragment learn = Footers.tap(main, "Learn");
        assertEquals(TabLearnFragment.class, learn.getClass());
        Harness.waitFor("the learning columns", () -> titles(list(learn)).size() == 3);
        assertEquals(StandIn.childTitles(301), titles(list(learn)));
        assertTrue(Harness.visibleText(learn.getView()).startsWith("Learn\nNew term starts in 40 schools\nPolitics\n"));
        assertEquals(151, opensColumn(main, "Politics"));
        Harness.destroyActivities();

        // TCOM007 (column 302): a card for each of its accounts
        main = Footers.startMain("footers-TIND004.json");
        Fragment media = Footers.tap(main, "Media");
        assertEquals(TabMediaFragment.class, media.getClass());
        Harness.waitFor("the media accounts", () -> titles(list(media)).size() == 2);
        assertEquals(StandIn.childTitles(302), titles(list(media)));
        assertEquals(Arrays.asList("Media", "City Council", "The council's own account", "12 家入驻"),
                Arrays.asList(Harness.visibleText(media.getView()).split("\n")).subList(0, 4));
        assertEquals(154, opensColumn(main, "Harbour Authority"));
    }
}
