/*
 * Robolectric test that opens the services column, picks its third service group, taps the last
 * cell of that group's grid and checks that the started more-services screen lists every service
 * of the group. groups, title and serviceTitles read the page's views and the adapter's data
 * directly. They are static and not private, so other classes in the package can call them. The
 * server runs for the whole class, and activities are destroyed after each test.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.ServiceResult;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.mvp.ui.widget.ServiceItemView;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * "more services", opened from the last cell of a service group that has more services
 * than its grid shows (the stand-in's column 110, TCOL700, its group 168 "City services" of nine).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreServiceActivityTest {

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

    /** The service group views of the services page, in order. */
    static List<ServiceItemView> groups(Activity services) {
        // Every child of service_content is cast to ServiceItemView, and a child of any other type
        // would throw ClassCastException.
        ViewGroup content = services.findViewById(R.id.service_content);
        List<ServiceItemView> groups = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            groups.add((ServiceItemView) content.getChildAt(i));
        }
        return groups;
    }

    static String title(ServiceItemView group) {
        return ((TextView) group.findViewById(R.id.service_item_title)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static List<String> serviceTitles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's backing data rather than its views, so cells that are off screen are
        // counted too. The raw BaseQuickAdapter cast is why the unchecked warning is suppressed.
        for (ServiceResult service : (List<ServiceResult>) ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            titles.add(service.getTitle());
        }
        return titles;
    }

    @Test
    public void theMoreCellOfALargeGroupListsAllItsServices() {
        Activity services = Columns.open(Columns.column(110, "Services", "TCOL700"));
        // Waits for exactly three groups. The third, at index 2, is the large group that has more
        // services than its grid shows.
        Harness.waitFor("the service groups", () -> groups(services).size() == 3);
        ServiceItemView city = groups(services).get(2);
        assertEquals("City services", title(city));
        RecyclerView grid = city.findViewById(R.id.service_item_list);
        // eight cells: seven services and "more"
        assertEquals(8, grid.getAdapter().getItemCount());
        // Index 7 is the eighth and last cell, the one that opens more services.
        Lists.row(grid, 7).performClick();

        Intent opened = Harness.nextStartedActivity();
        assertEquals(MoreServiceActivity.class.getName(), opened.getComponent().getClassName());
        // The group travels to the next screen as a CarouselNews parcelable under the CarouselNews
        // extra, and it carries the group's id, 168.
        assertEquals(168, ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId());
        // Harness.start launches the captured intent so the new screen can be inspected.
        Activity more = Harness.start(opened);
        assertEquals("City services\n", Harness.visibleText(more.findViewById(R.id.h_title_bar)));
        // The more screen must list every service of group 168, in the order StandIn.childTitles
        // gives, not only the seven the grid had room for.
        assertEquals(StandIn.childTitles(168), serviceTitles(Columns.list(more)));
    }
}
