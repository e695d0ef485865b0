/*
 * Drives PageSkip.skipNewsDetailPage from a bare Activity and reads back the intent it started
 * through Harness. The Harness server runs once for the whole class. Activities are closed after
 * each test, and list is rebuilt before each one. opened and opens check that a tap was accepted
 * and that the started screen carries the item. Web pages receive it through wapUrl and wapTitle,
 * other screens through the SimpleNews stored under SimpleNewsData.
 */
package com.ixsafen.dznews.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveMenuDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeDetailStyleBottomLoadActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeDetailTimeNewsActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeDetailUnLoadActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How a tapped item finds its screen (the template picks it), and that an opened item is marked
 * read. Items are the stand-in's, as its lists send them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageSkipTest {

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

    /** The screen of a list, which the items are tapped in. */
    private static Activity list;

    @Before
    public void openList() {
        // Rebuilt before each test and closed again by destroyActivities after it.
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent opened(SimpleNews news) {
        // The template is the failure message, so a failed check names the template that was
        // refused.
        assertTrue(news.getTemplate(), PageSkip.skipNewsDetailPage(list, news));
        // Null when nothing was started, as the test for a row that cannot be tapped relies on.
        return Harness.nextStartedActivity();
    }

    private static void opens(long id, Class<?> screen) {
        SimpleNews news = Items.news(id);
        Intent intent = opened(news);
        // Compared by class name, because the intent holds only the component.
        assertEquals(news.getTemplate(), screen.getName(), intent.getComponent().getClassName());
        if (screen == WapDetailActivity.class) {
            assertEquals(news.getLinkUrl(), intent.getStringExtra("wapUrl"));
            assertEquals(news.getTitle(), intent.getStringExtra("wapTitle"));
        } else {
            // Other screens get the whole item, and only its id is compared.
            assertEquals(id, ((SimpleNews) intent.getSerializableExtra("SimpleNewsData")).getId());
        }
    }

    @Test
    public void eachTemplateOpensItsScreen() {
        // Three templates share NewsDetailActivity and two share ThemeDetailActivity, so the
        // mapping is many to one.
        opens(1001, NewsDetailActivity.class);            // TNWS001
        opens(3001, NewsDetailActivity.class);            // TUPL003
        opens(4001, NewsDetailActivity.class);            // TUPL101
        opens(1003, PhotoBrowActivity.class);             // TNWS002
        opens(1004, ThemeDetailActivity.class);           // TNWS003
        opens(1011, ThemeDetailActivity.class);           // TNWS008
        opens(1008, ThemeDetailStyleBottomLoadActivity.class); // TNWS005
        opens(1009, ThemeDetailUnLoadActivity.class);     // TNWS006
        opens(1010, ThemeDetailTimeNewsActivity.class);   // TNWS007
        opens(1006, VideoDetailActivity.class);           // TNWS501
        opens(1007, LiveMenuDetailActivity.class);        // TNWS502
        opens(1005, WapDetailActivity.class);             // TNWS004
        // An unknown template falls back to the web page screen instead of being refused.
        opens(1015, WapDetailActivity.class);             // TNWS999, a template the app does not know
    }

    @Test
    public void anItemThatIsNotInTheAppOpensInTheBrowser() {
        SimpleNews news = Items.news(1012);
        // With isInLink 2 the item skips the app's screens and goes to the system browser.
        assertEquals(2, news.getIsInLink());
        Intent browser = opened(news);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The intent has no component: it is an implicit ACTION_VIEW intent, left to whatever
        // handles the link.
        assertNull(browser.getComponent());
        assertEquals(news.getLinkUrl(), browser.getDataString());

        news.setLinkUrl("www.example.org/guide");
        assertEquals("http://www.example.org/guide", opened(news).getDataString());
    }

    @Test
    public void anOpenedItemIsMarkedReadButARowThatIsNotClickableOpensNothing() {
        // Read state is checked both before and after, so the mark comes from the tap itself.
        assertFalse(DUtils.hasReadNews(list, 1031));
        opened(Items.news(1031));
        assertTrue(DUtils.hasReadNews(list, 1031));

        SimpleNews brief = Items.news(1016);
        // Display mode DNWS011 makes the call return false. Nothing is started and the item stays
        // unread.
        assertEquals("DNWS011", brief.getDisplayMode());
        assertFalse(PageSkip.skipNewsDetailPage(list, brief));
        assertNull(Harness.nextStartedActivity());
        assertFalse(DUtils.hasReadNews(list, 1016));
    }

    @Test
    public void aCarouselOfAColumnOpensTheColumnAndOneOfAnItemItsScreen() {
        CarouselNews column = new CarouselNews();
        column.setId(102);
        // Template TCOL002 sends a carousel to the column screen instead of an item screen.
        column.setTemplate("TCOL002");
        column.setTitle("News");
        assertTrue(PageSkip.skipNewsDetailPage(list, column));
        assertEquals(NavigatorContentActivity.class.getName(), Harness.nextStartedActivity().getComponent().getClassName());

        SimpleNews gallery = Items.news(1003);
        // An item carousel copies the id, template and title from a listed item. That is enough to
        // reach PhotoBrowActivity and to mark item 1003 read.
        CarouselNews item = new CarouselNews();
        item.setId(gallery.getId());
        item.setTemplate(gallery.getTemplate());
        item.setTitle(gallery.getTitle());
        assertTrue(PageSkip.skipNewsDetailPage(list, item));
        Intent intent = Harness.nextStartedActivity();
        assertEquals(PhotoBrowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1003, ((SimpleNews) intent.getSerializableExtra("SimpleNewsData")).getId());
        assertTrue(DUtils.hasReadNews(list, 1003));
    }
}
