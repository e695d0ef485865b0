/*
 * Drives the live channel screen under Robolectric against a local server, which starts once per
 * class; the app is restarted before each test and activities are destroyed after it. openChannel
 * opens channel 1007 the way a list would and blocks until the schedule adapter holds every
 * expected programme. pickDay clicks a row in the day column and waits until the first entry
 * carries that day's date, so later checks read the new day's rows and not the old ones. state and
 * playing read a row's status label and the player's title from the views. All helpers use the
 * live and schedule fields, so openChannel must run before any of them.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.LiveBean;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A live TV programme (TNWS502), opened as a list opens it: the schedule of the day the
 * reader picks, against the stand-in (channel 1007, eight programmes a day).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMenuDetailActivityTest {

    /**
     * Titles in the order a day's schedule lists them; its size of eight is the row count
     * openChannel waits for, so the last valid row index is 7.
     */
    private static final List<String> PROGRAMMES = List.of("Night music", "Morning news", "City life", "Noon news",
            "Drama: Harbour Lights", "Evening news", "Sports tonight", "Late film");

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void startApp() {
        Items.startApp();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /**
     * Set by openChannel and read by every other helper; calling a helper before it leaves this
     * null.
     */
    private Activity live;
    /**
     * The adapter of the programme list; picking a day changes its data, which is why the waits
     * poll it instead of keeping a copy.
     */
    private BaseQuickAdapter schedule;

    private void openChannel() {
        live = Items.open(Items.news(1007));
        schedule = (BaseQuickAdapter) ((RecyclerView) live.findViewById(R.id.template_news_home_rat_list)).getAdapter();
        // The wait is on the full count rather than on any data, so a partly filled list cannot
        // reach the title checks.
        Harness.waitFor("the schedule", () -> schedule.getData().size() == PROGRAMMES.size());
    }

    /** Picks a day in the day column and waits for its schedule. */
    private void pickDay(int index, LocalDate day) {
        Items.row(live.findViewById(R.id.reMenu), index).performClick();
        // Only row 0 is checked: once its date matches, the whole day is taken as loaded.
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so the bean's date string must use
        // that exact form or the wait never ends.
        Harness.waitFor("the schedule of " + day, () -> day.toString().equals(((LiveBean) schedule.getData().get(0)).getDate()));
    }

    /**
     * Goes through Items.row on the list view, so programme is a row position on screen, not an
     * index into PROGRAMMES.
     */
    private String state(int programme) {
        return ((TextView) Items.row(live.findViewById(R.id.template_news_home_rat_list), programme)
                .findViewById(R.id.list_item_jiemu_state)).getText().toString();
    }

    private String playing() {
        return ((LiveGSYVideoPlayer) live.findViewById(R.id.liveDetailPlayer)).getTitleTextView().getText().toString();
    }

    @Test
    public void aProgrammeShowsTheScheduleOfTheChosenDay() {
        openChannel();
        List<String> titles = new ArrayList<>();
        for (Object programme : schedule.getData()) {
            titles.add(((LiveBean) programme).getTitle());
            // Every programme on the opening schedule must be dated today, which shows the screen
            // starts on the current day.
            assertEquals(LocalDate.now().toString(), ((LiveBean) programme).getDate());
        }
        assertEquals(PROGRAMMES, titles);
        BaseQuickAdapter days = (BaseQuickAdapter) ((RecyclerView) live.findViewById(R.id.reMenu)).getAdapter();
        // Seven days with today in the middle at index 3, so index 0 is three days back and index
        // 6 is three days ahead, as the pickDay calls below rely on.
        assertEquals(7, days.getData().size());
        assertEquals("今天", days.getData().get(3));
        // the channel plays on opening
        assertEquals("Live: City TV channel 1", playing());

        // Day 0 is three days ago. Both the first row (0) and the last row (7) carry the replay
        // label, covering both ends of a past day.
        pickDay(0, LocalDate.now().minusDays(3));
        assertEquals(PROGRAMMES.size(), schedule.getData().size());
        assertEquals("回看", state(0));
        assertEquals("回看", state(7));

        // Day 6 is three days ahead, and its first programme carries the not-started label.
        pickDay(6, LocalDate.now().plusDays(3));
        assertEquals("未开始", state(0));
    }

    @Test
    public void aPastProgrammeReplaysOnATapButAComingOneDoesNot() {
        openChannel();
        pickDay(1, LocalDate.now().minusDays(2));
        // Taps the status label of row 1, which is Morning news, on a past day; the player must
        // switch to that programme and be playing.
        Items.row(live.findViewById(R.id.template_news_home_rat_list), 1).findViewById(R.id.list_item_jiemu_state).performClick();
        assertEquals("Morning news", playing());
        assertEquals(LiveGSYVideoPlayer.CURRENT_STATE_PLAYING,
                ((LiveGSYVideoPlayer) live.findViewById(R.id.liveDetailPlayer)).getCurrentState());

        // On a future day the same tap must leave the player's title as it was.
        pickDay(5, LocalDate.now().plusDays(2));
        String before = playing();
        Items.row(live.findViewById(R.id.template_news_home_rat_list), 1).findViewById(R.id.list_item_jiemu_state).performClick();
        assertEquals(before, playing());
    }

    @Test
    public void todaysLiveProgrammeIsNotTakenAsPlayingOnAnotherDay() {
        openChannel();
        // Stays at -1 if no programme has the flag. If several rows have it, the last one is kept.
        int now = -1;
        for (int i = 0; i < schedule.getData().size(); i++) {
            if (((LiveBean) schedule.getData().get(i)).getIsNow() == 1) {
                now = i;
            }
        }
        // Two days back, the slot that is live today is an ordinary past programme, so tapping it
        // must replay it under its own title.
        pickDay(1, LocalDate.now().minusDays(2));
        Items.row(live.findViewById(R.id.template_news_home_rat_list), now).findViewById(R.id.list_item_jiemu_state).performClick();
        assertEquals(PROGRAMMES.get(now), playing());
    }
}
