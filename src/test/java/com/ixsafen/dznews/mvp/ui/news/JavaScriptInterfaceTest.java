/*
 * Drives the bridge object an article's web page calls, and checks which screen or in-page view
 * each call produces. Each test opens article 1001 through Items, fetching it from the server and
 * opening it as a list tap would. It then pulls the registered bridge off the Robolectric shadow
 * of the article's web view and calls bridge methods directly. Afterwards it inspects the next
 * queued intent or starts it as an activity. The server runs for the whole class, the app is
 * started before every test and activities are destroyed after it, so each test begins with the
 * init configuration saved and no screen open.
 */
package com.ixsafen.dznews.mvp.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an article's page asks of the app through its bridge (the object the page sees as
 * jsInterface), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {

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

    private static android.webkit.WebView page(Activity screen) {
        // The layout's webView is an X5AdvancedWebView wrapper; getView() yields the Android
        // WebView inside it, which is the object whose Robolectric shadow records loaded URLs and
        // registered JavaScript interfaces.
        return (android.webkit.WebView) ((X5AdvancedWebView) screen.findViewById(R.id.webView)).getView();
    }

    /** The bridge the article's page calls. */
    private static JavaScriptInterface bridge(Activity article) {
        // Reads back whatever was registered under the name jsInterface and casts it, so the test
        // calls exactly the object the page would see.
        return (JavaScriptInterface) shadowOf(page(article)).getJavascriptInterface("jsInterface");
    }

    private static String origin() {
        return Harness.server().origin();
    }

    @Test
    public void aPageOpensALinkAndPreviewsPictures() {
        JavaScriptInterface bridge = bridge(Items.open(Items.news(1001)));

        // Items.started() then starts the intent this call queued, so the loaded URL and the bars
        // can be checked on the real WapDetailActivity rather than on the intent.
        bridge.nativeOpenLink(origin() + "/page/weather.html");
        Activity wap = Items.started();
        assertEquals(WapDetailActivity.class, wap.getClass());
        assertEquals(origin() + "/page/weather.html", shadowOf(page(wap)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, wap.findViewById(R.id.bottomView).getVisibility());
        assertEquals(View.GONE, wap.findViewById(R.id.ibtnShare_top).getVisibility());

        // The index is zero-based into the three URLs, so index 1 is the second picture and the
        // counter reads 2/3: index plus one over the array length.
        bridge.nativePreviewImage(new String[]{origin() + "/img/a.png", origin() + "/img/b.png", origin() + "/img/c.png"}, 1);
        Activity pictures = Items.started();
        assertEquals(PhotoBrowActivity.class, pictures.getClass());
        assertEquals("2/3", ((TextView) pictures.findViewById(R.id.tvPageNum)).getText().toString());
        assertEquals(3, ((android.support.v4.view.ViewPager) pictures.findViewById(R.id.photoViewPager)).getAdapter().getCount());
        // pictures of a page are not an item: nothing to comment on, collect or share
        assertEquals(View.GONE, pictures.findViewById(R.id.tvRightComment).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.ibtnCollection).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.ibtnShare).getVisibility());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.ibtnDonwload).getVisibility());
    }

    @Test
    public void aPageOpensAnotherItemByItsTemplate() {
        JavaScriptInterface bridge = bridge(Items.open(Items.news(1001)));

        // Template TNWS002 routes to the photo browser; this intent is only inspected, not
        // started, and carries the item as a SimpleNews under SimpleNewsData with id 1003.
        bridge.nativeOpenNewWindow(1003, "TNWS002");
        Intent gallery = Harness.nextStartedActivity();
        assertEquals(PhotoBrowActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1003, ((SimpleNews) gallery.getSerializableExtra("SimpleNewsData")).getId());

        // a web item is looked up by its id, then its page loads
        bridge.nativeOpenNewWindow(1005, "TNWS004");
        Activity wap = Items.started();
        assertEquals(WapDetailActivity.class, wap.getClass());
        // The expected link is read from the same detail reply the item is looked up by, so the
        // test does not fix the item's URL itself.
        String page = Items.news(1005).getLinkUrl();
        // The lookup finishes later than the start, so the last loaded URL is polled until it
        // matches instead of being checked at once.
        Harness.waitFor("the item's page", () -> page.equals(shadowOf(page(wap)).getLastLoadedUrl()));
    }

    @Test
    public void aPageAsksForTheLoginAndPlaysAVideoInItsPlace() {
        Activity article = Items.open(Items.news(1001));
        JavaScriptInterface bridge = bridge(article);

        bridge.nativeLogin();
        Intent login = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity", login.getComponent().getClassName());
        // The login intent is only inspected; KEY_TO_LOGIN_FROM_H5 set to true marks the request
        // as coming from a page.
        assertTrue(login.getBooleanExtra("KEY_TO_LOGIN_FROM_H5", false));

        // Placement travels in the query string: x=10, y=47, width=320 and height=180, in dp, plus
        // a cover image URL.
        bridge.nativePlayVideo(origin() + "/media/v1006.mp4?n=video1&x=10&y=47&width=320&height=180&imgUrl=" + origin() + "/img/c1006.png");
        LiveGSYVideoPlayer player = find(page(article));
        assertNotNull("a player in the page", player);
        AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) player.getLayoutParams();
        // Position is kept as sent, while each size the test expects is one dp more than
        // requested: 320 becomes 321 and 180 becomes 181, all converted to pixels for the
        // article's display.
        assertEquals((int) DeviceUtils.dpToPixel(article, 10), place.x);
        assertEquals((int) DeviceUtils.dpToPixel(article, 47), place.y);
        assertEquals((int) DeviceUtils.dpToPixel(article, 321), place.width);
        assertEquals((int) DeviceUtils.dpToPixel(article, 181), place.height);
        assertEquals(LiveGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /**
     * Depth-first search that checks the view itself before its children in child order, returning
     * the first LiveGSYVideoPlayer found anywhere under the web view, or null when there is none.
     */
    private static LiveGSYVideoPlayer find(View view) {
        if (view instanceof LiveGSYVideoPlayer) {
            return (LiveGSYVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LiveGSYVideoPlayer found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
