package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.MainActivityTest;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing the channels, opened as the nine-grid home and the mixed home's recommend head
 * open it (ColumnEditActivity.skipToSelf(context, false)), on the stand-in's navigation (columns
 * 101 to 112 mine, 113 to 126 more).
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnEditActivityTest {

    /**
     * Each ColumnChange posted during the test, in arrival order; JUnit's fresh instance per test
     * starts it empty.
     */
    private final List<ColumnChange> changes = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void listen() {
        // Registered before the editor opens, so a change posted as it closes is caught.
        EventBus.getDefault().register(this);
    }

    @After
    public void destroyActivities() {
        EventBus.getDefault().unregister(this);
        Harness.destroyActivities();
    }

    @Subscriber
    public void onColumnChange(ColumnChange change) {
        changes.add(change);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the intent skipToSelf queued and starts it, then waits until the mine list has
     * attached rows, since shown() reads only attached views. fromNetwork is passed through
     * unchanged; true is used to open with a reload from the server.
     */
    private static Activity open(boolean fromNetwork) {
        ColumnEditActivity.skipToSelf(app(), fromNetwork);
        Activity edit = Harness.start(Harness.nextStartedActivity());
        Harness.waitFor("the channels", () -> mine(edit).getChildCount() > 0);
        return edit;
    }

    private static RecyclerView mine(Activity edit) {
        return edit.findViewById(R.id.ui_tab_picker_active);
    }

    private static RecyclerView more(Activity edit) {
        return edit.findViewById(R.id.ui_tab_picker_inactive);
    }

    /**
     * Reads the titles of attached child views only, so it gives what is on screen in screen
     * order.
     */
    private static List<String> shown(RecyclerView tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i).findViewById(R.id.ui_tab_picker_item_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> titles(List<CarouselNews> columns) {
        List<String> titles = new ArrayList<>();
        for (CarouselNews column : columns) {
            titles.add(column.getTitle());
        }
        return titles;
    }

    /** The stand-in's fixed columns as the picker first shows them. */
    private static List<String> standInMine() {
        List<String> titles = new ArrayList<>();
        for (long id = 101; id <= 112; id++) {
            titles.add(StandIn.column(id).get("Title").getAsString());
        }
        return titles;
    }

    @Test
    public void aChannelMovedStaysInItsNewPlace() {
        Activity edit = open(false);
        List<String> expected = standInMine();
        assertEquals(expected, shown(mine(edit)));

        Lists.move(mine(edit), 0, 2);
        // Repeats the move on the expected list: removing index 0 and inserting it at 2 turns A,
        // B, C into B, C, A.
        expected.add(2, expected.remove(0));
        assertEquals(expected, shown(mine(edit)));
        Columns.tapBack(edit);
        assertTrue(edit.isFinishing());

        // One move and one close must yield exactly one ColumnChange with the new order, and the
        // same order must be saved as the fixed columns.
        assertEquals(1, changes.size());
        assertEquals(expected, titles(changes.get(0).getmActiveDataSet()));
        assertEquals(expected, titles(DUtils.getNavigationHandledData(app()).getFixeds()));
        Harness.destroyActivities();
        // Reopening without the server must show the saved order.
        assertEquals(expected, shown(mine(open(false))));
    }

    @Test
    public void closingWithoutAnEditTellsNoOne() {
        Activity edit = open(false);
        Columns.tapBack(edit);
        assertTrue(edit.isFinishing());
        assertTrue(changes.isEmpty());
    }

    @Test
    public void aMoreChannelTappedJoinsMineAndOneOfMineTappedWhileEditingLeaves() {
        Activity edit = open(false);
        List<String> mine = standInMine();
        // Tapping the first "more" channel, expected to be Moments, appends it to the end of mine;
        // Harness.idle lets the change settle before the titles are read.
        more(edit).getChildAt(0).performClick();
        Harness.idle();
        mine.add("Moments");
        assertEquals(mine, shown(mine(edit)));

        // In edit mode a tap on one of mine removes it instead of opening it; Top, the first,
        // leaves and is shown last in more with a "+ " prefix.
        edit.findViewById(R.id.ui_tab_picker_edit).performClick();
        mine(edit).getChildAt(0).performClick();
        Harness.idle();
        mine.remove("Top");
        assertEquals(mine, shown(mine(edit)));
        List<String> more = shown(more(edit));
        assertEquals("+ Top", more.get(more.size() - 1));

        Columns.tapBack(edit);
        assertEquals(mine, titles(changes.get(0).getmActiveDataSet()));
        NavigationData saved = DUtils.getNavigationHandledData(app());
        assertEquals(mine, titles(saved.getFixeds()));
        // The saved navigation keeps Top as its last modilar, matching where the more picker shows
        // it.
        assertEquals("Top", saved.getModilars().get(saved.getModilars().size() - 1).getTitle());
    }

    @Test
    public void theNineGridsEditorSavesNoMoreCell() {
        // Grants the permissions the main screen would ask for, then restarts the server with the
        // nine-grid footers; the finally block restarts it with its default data so later tests
        // are unaffected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Harness.startServer("footers-TIND002.json");
        try {
            MainActivity main = MainActivityTest.startMain();
            Harness.waitFor("the grid", () -> Columns.list(main) != null && Columns.count(Columns.list(main)) > 0);
            RecyclerView grid = Columns.list(main);
            while (Harness.nextStartedActivity() != null) {
                // the location permission request
            }
            // The grid's last cell is the one that opens the editor.
            Lists.tap(grid, Columns.count(grid) - 1);
            Activity edit = Harness.start(Harness.nextStartedActivity());
            Harness.waitFor("the channels", () -> mine(edit).getChildCount() > 0);
            more(edit).getChildAt(0).performClick();
            edit.findViewById(R.id.ui_tab_picker_edit).performClick();
            mine(edit).getChildAt(0).performClick();
            Harness.idle();
            List<String> expected = shown(mine(edit));
            Columns.tapBack(edit);
            Harness.idle();

            // The grid shows them and its "more" cell; the saved channels hold no such cell.
            assertEquals(expected.size() + 1, Columns.count(grid));
            assertEquals(expected, titles(DUtils.getNavigationHandledData(app()).getFixeds()));
        } finally {
            Harness.startServer();
        }
    }

    @Test
    public void aChannelTappedOpensItAndTheEditorCloses() {
        Activity edit = open(false);
        // Outside edit mode, tapping the second channel (column 102) opens it in
        // NavigatorContentActivity and closes the editor.
        mine(edit).getChildAt(1).performClick();
        Harness.idle();
        assertTrue(edit.isFinishing());
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(102, ((CarouselNews) opened.getParcelableExtra("CarouselNews")).getId());
    }

    @Test
    public void theOrderMadeHereSurvivesAReloadFromTheServer() {
        Activity edit = open(false);
        // Moves the second channel to the fourth place and records the order shown; reopening with
        // a reload from the server must still show that order.
        Lists.move(mine(edit), 1, 3);
        List<String> expected = shown(mine(edit));
        Columns.tapBack(edit);
        Harness.destroyActivities();

        assertEquals(expected, shown(mine(open(true))));
    }
}
