/*
 * Robolectric test that starts the static news list by its route with two hand-built items, then
 * checks the screen's title, its row titles and what a tap on a row opens. news builds a
 * SimpleNews with a fixed issue time. open packs the items and the title into the extras the
 * screen reads, then launches the resulting intent through Harness. The server runs for the class,
 * and activities are destroyed after each test.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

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
import java.util.Arrays;

/**
 * The static list of the items it is given (its route has no caller in the app: it is
 * opened here by its route with the extras it reads).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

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

    static SimpleNews news(long id, String title, String template, String displayMode) {
        SimpleNews news = new SimpleNews();
        news.setId(id);
        news.setTitle(title);
        news.setTemplate(template);
        news.setDisplayMode(displayMode);
        // A fixed issue time gives every row the same date text, whenever the test runs.
        news.setIssueTime("2024-05-28 18:07");
        return news;
    }

    static Activity open(String title, ArrayList<SimpleNews> items) {
        Bundle extras = new Bundle();
        // The items travel as a parcelable ArrayList under SimpleNewsData, and the title travels
        // under SimpleNewsTitle.
        extras.putParcelableArrayList("SimpleNewsData", items);
        extras.putString("SimpleNewsTitle", title);
        // PageSkip starts the route from the application context. The intent it starts is then
        // taken back with nextStartedActivity and launched by Harness.start.
        PageSkip.startActivity(RuntimeEnvironment.getApplication(), "/main/NewsListActivity", extras);
        return Harness.start(Harness.nextStartedActivity());
    }

    @Test
    public void theGivenItemsShowAndOpenTheirPages() {
        Activity screen = open("Picked for you", new ArrayList<>(Arrays.asList(
                news(1001, "City opens new metro line to the harbour", "TNWS001", "DNWS001"),
                news(1003, "Photos: the old town at night", "TNWS002", "DNWS005"))));
        RecyclerView list = Columns.list(screen);
        assertEquals("Picked for you\n", Harness.visibleText(screen.findViewById(R.id.h_title_bar)));
        assertEquals(Arrays.asList("City opens new metro line to the harbour", "Photos: the old town at night"),
                Columns.titles(list));

        // Row 1 is item 1003 with display mode DNWS005. It opens PhotoBrowActivity and passes the
        // tapped item on under SimpleNewsData, which is read back here as a Serializable.
        Lists.tap(list, 1);
        Intent opened = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity", opened.getComponent().getClassName());
        assertEquals(1003, ((SimpleNews) opened.getSerializableExtra("SimpleNewsData")).getId());
    }
}
