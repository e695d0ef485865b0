/*
 * Opens the Live footer tab, waits for its list to hold three rooms and checks their topics in
 * order. It then taps the second row and follows the started intent to LiveDetailActivity. The
 * room id travels as the long extra key_live_id. The room screen is started and polled until its
 * visible text names the tapped room's topic.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.live.entity.NoahLiveEntity;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLiveFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveDetailActivity;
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
 * The live tab (TCOM009) lists the live platform's rooms and a tap opens the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    @Test
    public void theLiveTabListsTheRoomsAndOpensOne() {
        MainActivity main = Footers.startMain(null);
        Fragment live = Footers.tap(main, "Live");
        assertEquals(TabLiveFragment.class, live.getClass());
        RecyclerView list = live.getView().findViewById(R.id.h_recycler_view);
        // An exact count of three keeps the topics from being read while the list is still
        // filling.
        Harness.waitFor("the rooms", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        List<String> topics = new ArrayList<>();
        for (Object room : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row's data item is cast to NoahLiveEntity and its topic field is read directly.
            topics.add(((NoahLiveEntity) room).topic);
        }
        assertEquals(Arrays.asList("Dragon boat race, live from the river", "Marathon finish line", "Flower show preview"), topics);
        assertEquals("Live\n", Harness.visibleText(live.getView().findViewById(R.id.h_title_bar)));

        // Position 1 is the second room, "Marathon finish line", the topic the room screen must
        // later show.
        Lists.tap(list, 1);
        // Footers.opened skips the permission-request intents, which have no component.
        Intent opened = Footers.opened();
        assertNotNull("no room opened", opened);
        assertEquals(LiveDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 means a missing extra fails as a mismatch with 702.
        assertEquals(702, opened.getLongExtra("key_live_id", 0));
        LiveDetailActivity room = (LiveDetailActivity) Harness.start(opened);
        Harness.waitFor("the room's report", () -> Harness.visibleText(room.getWindow().getDecorView()).contains("Marathon finish line"));
    }
}
