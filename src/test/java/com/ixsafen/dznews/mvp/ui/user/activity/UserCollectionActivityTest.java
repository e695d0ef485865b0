/*
 * Tests collecting items and the "my collection" screen. A collect tap on an article or gallery is
 * stored on the server and marked locally through DUtils. The collection lists its title, and a
 * tap on the row reopens the item. A second collect tap, or deleting through the row's swipe menu,
 * empties the list and shows NODATA. openMyCollection starts the route the "Me" tab uses. titles,
 * empty and find read the screen.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Collecting an item from the article's bar or the gallery, and "my collection"
 * (UserCollectionActivity, opened as the "Me" tab opens it), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCollectionActivityTest {

    @Before
    public void startServer() {
        Harness.startServer();
        Session.started();
    }

    @After
    public void stopServer() {
        Harness.destroyActivities();
        Harness.stopServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** "My collection" as TabMyFragment opens it. */
    private static Activity openMyCollection() {
        // PageSkip only records the start request, and Harness.start launches it.
        PageSkip.startActivity(app(), "/user/UserSaveActivity", null);
        return Harness.start(Harness.nextStartedActivity());
    }

    /**
     * Joins the titles of the laid-out rows with newlines and no trailing one, so it returns ""
     * when there are no rows.
     */
    private static String titles(Activity collection) {
        RecyclerView list = collection.findViewById(R.id.swipeMenuRecyclerView);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The separator goes only before the second and later titles.
            titles.append(titles.length() == 0 ? "" : "\n")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_saveTitle)).getText());
        }
        return titles.toString();
    }

    private static EmptyLayout empty(Activity collection) {
        return (EmptyLayout) collection.findViewById(R.id.emptyLayout);
    }

    @Test
    public void collectingPutsTheItemInMyCollectionAndUncollectingTakesItOut() {
        SimpleNews article = Items.news(1001);
        Activity detail = Items.open(article);
        View collect = detail.findViewById(R.id.ibtnCollection);
        collect.performClick();
        // The collect tap is sent to the server asynchronously, so the test waits for the first
        // stored collection.
        Harness.waitFor("the collection on the server", () -> !Harness.server().store().collections().isEmpty());
        assertEquals(1001, Harness.server().store().collections().get(0).contentId);

        Activity collection = openMyCollection();
        // Equality with one title shows there is exactly one row.
        assertEquals(article.getTitle(), titles(collection));
        assertEquals(View.GONE, empty(collection).getVisibility());

        // a tap opens the item again
        ((RecyclerView) collection.findViewById(R.id.swipeMenuRecyclerView)).getChildAt(0).findViewById(R.id.tv_saveTitle).performClick();
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, ((SimpleNews) opened.getSerializableExtra("SimpleNewsData")).getId());
        // Finishing this screen makes the next openMyCollection build a fresh list rather than
        // reuse this one.
        collection.finish();

        collect.performClick();
        // The local mark is cleared as soon as the button is tapped, without waiting on the
        // server.
        assertFalse(DUtils.checkCollection(app(), 1001));
        Activity again = openMyCollection();
        assertEquals("", titles(again));
        // With no collections left, the empty layout reports NODATA and is shown.
        assertEquals(EmptyLayout.NODATA, empty(again).getErrorState());
        assertEquals(View.VISIBLE, empty(again).getVisibility());
    }

    @Test
    public void aGalleryCollectedFromItsPageIsDeletedBySwipingItsRow() {
        SimpleNews gallery = Items.news(1003);
        Items.open(gallery).findViewById(R.id.ibtnCollection).performClick();
        // The gallery's collect button marks the item locally straight away.
        assertTrue(DUtils.checkCollection(app(), 1003));

        Activity collection = openMyCollection();
        assertEquals(gallery.getTitle(), titles(collection));
        SwipeMenuRecyclerView list = collection.findViewById(R.id.swipeMenuRecyclerView);
        // the row slides open as frames are drawn
        list.smoothOpenRightMenu(0);
        // A bitmap-backed canvas the size of the list lets its frames be drawn off screen.
        Canvas frame = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty 16 ms frames move the clock 640 ms, drawing each time so the open animation can
        // advance.
        for (int i = 0; i < 40; i++) {
            Harness.advance(16);
            list.draw(frame);
        }
        // The delete button is found by its label, since the menu is built in code.
        View delete = find(list.getChildAt(0), "删除");
        delete.performClick();
        Harness.idle();

        // Deleting the only row leaves no titles and the empty layout in its NODATA state.
        assertEquals("", titles(collection));
        assertEquals(EmptyLayout.NODATA, empty(collection).getErrorState());
        assertFalse(DUtils.checkCollection(app(), 1003));
    }

    /** The view under root that shows the text (a swipe menu item shows its label in a TextView). */
    private static View find(View root, String text) {
        // Returns the label's parent, the menu item itself, rather than the TextView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match wins and a miss returns null.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
