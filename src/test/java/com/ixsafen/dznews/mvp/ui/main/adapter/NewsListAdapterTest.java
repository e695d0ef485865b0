/*
 * Robolectric tests of NewsListAdapter through the static news list screen. The first test builds
 * one item for each ROWS entry, starts the screen by its route with them, and checks every row for
 * its mode's marker view and, where ROWS says so, for its title. The second test fills the list
 * with thirty DNWS013 items and likes the first. It then scrolls until that row's view is reused
 * for a later item and checks that the like icon was reset.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * NewsListAdapter gives each display mode the row that shows it, shown here in the static list
 * (NewsListActivity, opened by its route with the items it is given).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    /** A display mode, a view only its row has (or the one its binder fills), whether the row shows the title. */
    private static final Object[][] ROWS = {
            {"DNWS001", R.id.t_listitem_basenews_rat_tag, true},
            {"DNWS002", R.id.t_listitem_basenews_ox_tag, true},
            {"DNWS003", R.id.t_listitem_imagenews_tiger_image3, true},
            {"DNWS004", R.id.t_listitem_imagenews_ox_image3, true},
            {"DNWS005", R.id.t_listitem_imagenews_rat_imagecount, true},
            {"DNWS006", R.id.t_listitem_videonews_ox_image, true},
            {"DNWS007", R.id.gsy_item_player, true},
            {"DNWS008", R.id.t_listitem_imagenews_rat_imagecount, true},
            {"DNWS009", R.id.t_listitem_basenews_dragon_image, false},
            {"DNWS010", R.id.t_listitem_textnews_rat_meno, true},
            {"DNWS011", R.id.t_listitem_textnews_ox_flag, true},
            {"DNWS012", R.id.t_listitem_basenews_rabbit_tag, true},
            {"DNWS013", R.id.ivSnakeUp, true},
            {"DNWS014", R.id.t_listitem_basenews_horse_image, true},
            {"DNWS016", R.id.ivDetailImg, true},
            {"DNWS017", R.id.t_listitem_basenews_rat_tag, true},
            {"DNWS018", R.id.t_listitem_basenews_rabbit_tag, true},
            {"DNWS019", R.id.t_listitem_advertise_img, false},
            {"DNWS501", R.id.t_listitem_videonews_img, true},
            {"DNWS502", R.id.t_listitem_basenews_rat_memo, true},
            {"xfg_weixin_title_001", R.id.tvBlockTitle, true},
            // a mode this version does not know shows as the first
            {"DNWS999", R.id.t_listitem_basenews_rat_tag, true},
    };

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
    public void eachDisplayModeHasTheRowThatShowsIt() {
        ArrayList<SimpleNews> items = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) {
            SimpleNews news = new SimpleNews();
            // Items are added in ROWS order with ids from 2000, so list row i holds the item for
            // ROWS[i].
            news.setId(2000 + i);
            // Every item uses template TNWS001, so only the display mode changes from row to row.
            news.setTemplate("TNWS001");
            news.setDisplayMode((String) ROWS[i][0]);
            news.setTitle("Item in " + ROWS[i][0]);
            news.setMeno("Summary of " + ROWS[i][0]);
            news.setIssueTime("2024-05-28 18:07");
            news.setTags("Tag");
            items.add(news);
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("SimpleNewsData", items);
        extras.putString("SimpleNewsTitle", "Every kind");
        PageSkip.startActivity(RuntimeEnvironment.getApplication(), "/main/NewsListActivity", extras);
        Activity screen = Harness.start(Harness.nextStartedActivity());
        RecyclerView list = Columns.list(screen);

        for (int i = 0; i < ROWS.length; i++) {
            View row = Lists.row(list, i);
            String mode = (String) ROWS[i][0];
            // A missing marker view fails with the mode in the message. The title check is skipped
            // only for DNWS009 and DNWS019, whose ROWS flag is false.
            assertNotNull(mode + " has its row", row.findViewById((Integer) ROWS[i][1]));
            if ((Boolean) ROWS[i][2]) {
                assertTrue(mode + " shows its title", Harness.visibleText(row).contains("Item in " + mode));
            }
        }
    }

    @Test
    public void aLikedRowReusedForAnotherItemShowsItNotLiked() {
        ArrayList<SimpleNews> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            SimpleNews news = new SimpleNews();
            news.setId(3100 + i);
            news.setTemplate("TNWS001");
            // All thirty items use DNWS013, whose row has the ivSnakeUp like button, so every row
            // view is of one kind and can be reused for any item.
            news.setDisplayMode("DNWS013");
            news.setTitle("Appeal " + i);
            items.add(news);
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("SimpleNewsData", items);
        extras.putString("SimpleNewsTitle", "Appeals");
        PageSkip.startActivity(RuntimeEnvironment.getApplication(), "/main/NewsListActivity", extras);
        RecyclerView list = Columns.list(Harness.start(Harness.nextStartedActivity()));
        // Likes the first row, and the 1000 ms advance lets its icon change to the pressed
        // drawable.
        Lists.row(list, 0).findViewById(R.id.ivSnakeUp).performClick();
        Harness.advance(1000);
        View liked = Lists.row(list, 0);
        assertEquals(R.mipmap.list_item_snack_press, likeIcon(liked));

        // Scrolls half a row at a time until the same view object holds an adapter position past
        // its first one, which means it was recycled for another item. If the list can no longer
        // scroll before that happens, the test fails.
        int first = list.getChildAdapterPosition(liked);
        while (list.getChildAdapterPosition(liked) <= first) {
            assertTrue("The liked row was not reused", list.canScrollVertically(1));
            list.scrollBy(0, liked.getHeight() / 2);
            Harness.idle();
        }
        // The reused view now shows a different item, so it must show up_news_icon_select again
        // and not the pressed icon of the liked item.
        assertEquals(R.drawable.up_news_icon_select, likeIcon(liked));
    }

    private static int likeIcon(View row) {
        // Compares resource ids through Robolectric's shadow of the drawable, which records the
        // resource the drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.ivSnakeUp)).getDrawable()).getCreatedFromResId();
    }
}
