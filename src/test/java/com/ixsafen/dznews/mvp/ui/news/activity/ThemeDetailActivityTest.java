/*
 * Tests the special-topic screen and each section's more list. rows turns a list adapter into ids,
 * with load-more rows as 0, so a whole list layout can be compared as one list of numbers. loaded
 * waits for any data in a list before it is read. The first test checks topic 1004's header,
 * section tags and mixed list, then follows a section's more link. The second pages through
 * section 171's more list until the no-more toast appears. The third expands a section's in-place
 * load-more row in topic 1008 and then uses it up.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A special topic, opened as a list opens it, and the "more" list of one of its sections,
 * against the stand-in (sections 171 Background, 172 Voices, 173 Schools, 174 Rivers, two items a
 * page).
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {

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
     * Takes the view id of a RecyclerView and casts its adapter.
     */
    private static BaseQuickAdapter adapter(Activity screen, int list) {
        return (BaseQuickAdapter) ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    /** The list's rows: a section's row by its id, an item by its id, a load-more row as 0. */
    private static List<Long> rows(BaseQuickAdapter adapter) {
        List<Long> rows = new ArrayList<>();
        for (Object row : adapter.getData()) {
            SimpleNews news = (SimpleNews) row;
            // Load-more rows are recognised by display mode, not by id, so they map to 0 whatever
            // id they carry.
            rows.add("xfg_topic_loadmore".equals(news.getDisplayMode()) ? 0L : news.getId());
        }
        return rows;
    }

    private static BaseQuickAdapter loaded(Activity screen, int list) {
        BaseQuickAdapter adapter = adapter(screen, list);
        // Waits only for a first row; checks that need a later page wait for an exact size
        // instead.
        Harness.waitFor("the list", () -> adapter.getData().size() > 0);
        return adapter;
    }

    @Test
    public void aTopicShowsItsSectionsAndASectionsMoreList() {
        Activity topic = Items.open(Items.news(1004));
        BaseQuickAdapter list = loaded(topic, R.id.h_recycler_view);
        assertEquals("Special: a year of the new harbour", ((TextView) topic.findViewById(R.id.tv_header_topic_title)).getText().toString());
        assertEquals("How the harbour changed the city in twelve months.",
                ((TextView) topic.findViewById(R.id.tv_header_topic_detail)).getText().toString());
        List<String> tags = new ArrayList<>();
        for (Object tag : adapter(topic, R.id.rv_section).getData()) {
            tags.add(((ThemeSectionEntity) tag).getTitle());
        }
        // Only the Background and Voices tags are shown for this topic.
        assertEquals(List.of("Background", "Voices"), tags);
        // each section's first page, then the topic's own items
        assertEquals(List.of(171L, 1001L, 1020L, 172L, 1002L, 1030L, 1020L, 1021L, 1022L), rows(list));

        // Row 0 is section 171's header row. Its more link starts the more-list activity with the
        // section id as a long extra.
        Items.row(topic.findViewById(R.id.h_recycler_view), 0).findViewById(R.id.tv_sticky_header_more).performClick();
        Intent more = Harness.nextStartedActivity();
        assertEquals(ThemeMoreListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(171, more.getLongExtra("themeId", 0));
        // Robolectric records started intents without launching them, so the test starts the more
        // list from the captured intent.
        Activity section = Harness.start(more);
        BaseQuickAdapter items = loaded(section, R.id.h_recycler_view);
        assertEquals("Background", Harness.visibleText(section.findViewById(R.id.h_title_bar)).trim());
        // The more list's first page holds the same two items shown under the section in the
        // topic.
        assertEquals(List.of(1001L, 1020L), rows(items));
    }

    @Test
    public void aSectionsMoreListLoadsPagesUntilThereAreNoMore() {
        // Opened through the static launcher with section 171, not from a topic.
        ThemeMoreListActivity.openMoreThemeNews(Items.app(), 171, "Background");
        Activity section = Items.started();
        BaseQuickAdapter items = loaded(section, R.id.h_recycler_view);
        SmartRefreshLayout refresh = section.findViewById(R.id.h_refresh_layout);

        // With two items a page, a size of three after one load-more means the second page held
        // one item.
        refresh.autoLoadMore();
        Harness.waitFor("the second page", () -> items.getData().size() == 3);
        assertEquals(List.of(1001L, 1020L, 1021L), rows(items));

        // The next load finds nothing: the list stays at three rows and a toast with the no-more
        // string is shown.
        refresh.autoLoadMore();
        Harness.waitFor("the end of the list", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(section.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(3, items.getData().size());
    }

    @Test
    public void aSectionsLoadMoreRowLoadsItsNextPageInPlaceAndGoesAtTheEnd() {
        Activity topic = Items.open(Items.news(1008));
        BaseQuickAdapter list = loaded(topic, R.id.h_recycler_view);
        // Topic 1008 lists, for each section, its header, its first two items and a load-more row
        // (0), then the topic's own items 1024 and 1025.
        assertEquals(List.of(173L, 1023L, 1024L, 0L, 174L, 1026L, 1029L, 0L, 1024L, 1025L), rows(list));
        RecyclerView rows = topic.findViewById(R.id.h_recycler_view);

        // Row 3 is section 173's load-more row. Its next page inserts 1025 before the row, so the
        // list grows from 10 rows to 11.
        Items.row(rows, 3).findViewById(R.id.tvLoaderTitle).performClick();
        Harness.waitFor("the section's next page", () -> list.getData().size() == 11);
        assertEquals(List.of(173L, 1023L, 1024L, 1025L, 0L, 174L, 1026L, 1029L, 0L, 1024L, 1025L), rows(list));

        // The load-more row is now at index 4. Pressing it again finds no more items and removes
        // the row, so the list drops to 10 rows and section 174's rows stay as they were.
        Items.row(rows, 4).findViewById(R.id.tvLoaderTitle).performClick();
        Harness.waitFor("the section's end", () -> list.getData().size() == 10);
        assertEquals(List.of(173L, 1023L, 1024L, 1025L, 174L, 1026L, 1029L, 0L, 1024L, 1025L), rows(list));
    }
}
