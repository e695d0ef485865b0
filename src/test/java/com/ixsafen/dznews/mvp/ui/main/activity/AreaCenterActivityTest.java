package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.LocationInfo;
import com.ixsafen.dznews.event.NotifiChangeApp;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.MainActivityTest;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Choosing a local edition, from the title bar's local icon (route /main/AreaCenterActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCenterActivityTest {

    /** Stands for the screens that reload when the app's edition changes. */
    public static class Listener {
        /**
         * Number of NotifiChangeApp events received; every test that asserts it expects exactly
         * one, so a second post for the same choice would fail it.
         */
        int changes;

        /**
         * The annotation lets the EventBus find this method when the listener is registered; only
         * the arrival of the event is counted, not its content.
         */
        @Subscriber
        public void onEvent(NotifiChangeApp event) {
            changes++;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh listener
     * and a count of zero.
     */
    private final Listener listener = new Listener();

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
        // Takes this test's listener off the shared default bus before the screens are torn down,
        // so the bus keeps no reference to it.
        EventBus.getDefault().unregister(listener);
        Harness.destroyActivities();
    }

    /**
     * Taps a child row as a user would: the (group, child) pair becomes a flat position in the
     * expanded list, and subtracting the first visible position turns it into an index among the
     * attached views, which is all getChildAt counts. Example: with group 0 expanded and nothing
     * scrolled, group 0 is at flat 0 and its first child at flat 1, so view 1 is clicked with
     * position 1 and id 0.
     */
    private static void tapChild(ExpandableListView list, int group, int child) {
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
    }

    @Test
    public void aChosenEditionIsSavedAndTheAppIsTold() {
        Accounts.init();
        EventBus.getDefault().register(listener);
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        ExpandableListView list = area.findViewById(R.id.elAreaList);
        Harness.waitFor("the editions", () -> list.getExpandableListAdapter() != null);
        list.expandGroup(0);
        // Advances the clock 100 ms so the expanded child rows are laid out before their text is
        // read.
        Harness.advance(100);
        // Group 0 is expanded, so its two editions appear between the two province headers.
        assertEquals("Hebei\nBaoding Daily\nGaobeidian News\nShandong\n", Harness.visibleText(list));

        tapChild(list, 0, 0);
        // A chosen edition closes the chooser; the saved data is checked only after that.
        Harness.waitFor("the screen to close", area::isFinishing);
        assertEquals(110201, DUtils.getAppInitData(Civic.app()).getAppId());
        assertEquals("Baoding Daily", DUtils.getAppInitData(Civic.app()).getTitle());
        assertEquals(1, listener.changes);
    }

    @Test
    public void theMainScreenTakesTheChosenEditionsFooters() {
        // The main screen is started first so the later choice is seen to change a screen that is
        // already showing.
        MainActivity main = MainActivityTest.startMain();
        View tabs = main.findViewById(R.id.tab_layout);
        Harness.waitFor("the footer tabs", () -> "News\nServices\nLive\nAsk\nMe\n".equals(Harness.visibleText(tabs)));
        // Each call takes one started intent off the queue, so the empty loop drains the
        // permission requests the main screen made.
        while (Harness.nextStartedActivity() != null) {
            // the permission requests
        }
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        ExpandableListView list = area.findViewById(R.id.elAreaList);
        Harness.waitFor("the editions", () -> list.getExpandableListAdapter() != null);
        list.expandGroup(0);
        Harness.advance(100);

        // Baoding Daily's home is the nine-grid (footers-TIND002.json).
        tapChild(list, 0, 0);
        // The same tabs view must switch to the chosen edition's footers, which shows the main
        // screen reloads in place.
        Harness.waitFor("the edition's footer tabs", () -> "News\nCloud\nScene\nMe\n".equals(Harness.visibleText(tabs)));
    }

    @Test
    public void anEditionFoundByNameIsChosenAndTheMainScreenOpens() {
        Accounts.init();
        EventBus.getDefault().register(listener);
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        ((EditText) area.findViewById(R.id.etAppKey)).setText("dezhou");
        area.findViewById(R.id.tvSearch).performClick();
        // Tapping search starts the search screen; Civic.follow takes it from the started intents.
        Activity found = Civic.follow("/main/SearchAreaCenterActivity");
        RecyclerView list = found.findViewById(R.id.h_recycler_view);
        // Waits for at least one found edition, then advances the clock so the rows are laid out
        // before their text is read.
        Harness.waitFor("the editions found", () -> list.getAdapter().getItemCount() > 0);
        Harness.advance(100);
        assertEquals("Dezhou Evening\n", Harness.visibleText(list));

        list.getChildAt(0).performClick();
        // Tapping the only result saves edition 110301; the saved app id is polled because it is
        // the sign that the tap was handled.
        Harness.waitFor("the edition to be saved", () -> DUtils.getAppInitData(Civic.app()).getAppId() == 110301);
        assertEquals(1, listener.changes);
        // The same tap also starts MainActivity, checked by class name on the next started intent.
        Intent main = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void aNameNoEditionHasShowsTheServersAnswer() {
        Accounts.init();
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        ((EditText) area.findViewById(R.id.etAppKey)).setText("atlantis");
        area.findViewById(R.id.tvSearch).performClick();
        Activity found = Civic.follow("/main/SearchAreaCenterActivity");
        // Polls the search screen's views for the server's message naming the query, then checks
        // that the result list stayed empty.
        Harness.waitFor("the answer", () -> Accounts.withText(found.getWindow().getDecorView(),
                "No local edition matches \"atlantis\"") != null);
        assertEquals(0, ((RecyclerView) found.findViewById(R.id.h_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theLocatedDistrictOffersItsEdition() {
        Accounts.init();
        EventBus.getDefault().register(listener);
        // The located district is stored before the screen opens, so the screen can offer its
        // edition when it starts.
        DUtils.setLocationInfo(Civic.app(), new LocationInfo(39.33, 115.87, "Hebei", "Gaobeidian", "Gaobeidian, Hebei"));
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        TextView auto = area.findViewById(R.id.tvAutoLocal);
        // The located row shows the district's edition name once it is found and becomes enabled;
        // tapping it saves edition 110202.
        Harness.waitFor("the located edition", () -> "Gaobeidian News".contentEquals(auto.getText()));
        assertTrue(auto.isEnabled());

        auto.performClick();
        Harness.waitFor("the screen to close", area::isFinishing);
        assertEquals(110202, DUtils.getAppInitData(Civic.app()).getAppId());
        assertEquals(1, listener.changes);
    }

    @Test
    public void withoutALocationNoEditionIsOffered() {
        Accounts.init();
        Activity area = Civic.open("/main/AreaCenterActivity", null);
        TextView auto = area.findViewById(R.id.tvAutoLocal);
        // With no location stored, the row stays disabled and shows the app's location_error
        // string instead of an edition.
        assertFalse(auto.isEnabled());
        assertEquals(area.getString(R.string.location_error), auto.getText().toString());
    }
}
