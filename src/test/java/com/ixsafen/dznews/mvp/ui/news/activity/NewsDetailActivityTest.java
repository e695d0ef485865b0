/*
 * Exercises the article screen under Robolectric, whose web view records the URLs it is given but
 * renders nothing. Each test opens an item through the app's routing. It then reads the shadow web
 * view for what was loaded, or calls the page-load hook or the web view client directly to drive
 * what a real page would. page unwraps the platform WebView from the X5 wrapper. commentCount
 * reads the title bar's right text, and the tests use it as the sign that the item's detail has
 * arrived.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

/**
 * An article, opened as a list opens it, against the stand-in. Robolectric's web view
 * loads no page, so the test reads the page the web view was given and plays the page's load.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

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
     * Casts the X5 wrapper's getView to the platform WebView, which is the type Robolectric's
     * shadowOf accepts.
     */
    private static android.webkit.WebView page(Activity detail) {
        return (android.webkit.WebView) ((X5AdvancedWebView) detail.findViewById(R.id.webView)).getView();
    }

    private static String commentCount(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tvRight)).getText().toString();
    }

    @Test
    public void anArticleShowsItsPageWithTitleAndBodyAndItsCommentCount() {
        Activity detail = Items.open(Items.news(1001));
        // Waits for the comment count to read 3; the comment bar's visibility is checked only
        // after that.
        Harness.waitFor("the article's detail", () -> "3".equals(commentCount(detail)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detailCommentBar).getVisibility());

        ShadowWebView web = shadowOf(page(detail));
        // The article URL is the server origin plus /news/<id>.html. The test fetches the same URL
        // itself to check the body, because the shadow does not keep page content.
        String url = Harness.server().origin() + "/news/1001.html";
        assertEquals(url, web.getLastLoadedUrl());
        String html = Items.get(url);
        assertTrue(html.contains("<h1>City opens new metro line to the harbour</h1>"));
        assertTrue(html.contains("Line 4 opened on Monday morning"));

        // the page loads: the cover goes, and the page is asked for the article's comments
        View cover = detail.findViewById(R.id.llNewsDetailfragment).findViewById(R.id.emptyLayout);
        // The cover stays visible until the page reports that it has finished loading.
        assertEquals(View.VISIBLE, cover.getVisibility());
        Items.pageLoaded(page(detail));
        assertEquals(View.GONE, cover.getVisibility());
        // After the load, the screen sends a javascript: call into the page, so the last loaded
        // URL is that call. The call carries the app key from the stored init data and ends with
        // article id 1001.
        assertEquals("javascript:getComment(110112, 5, '" + DUtils.getAppInitData(Items.app()).getAppKey() + "', 1001)",
                web.getLastLoadedUrl());
    }

    @Test
    public void aDepartmentQuestionTakesItsDetailFromTheDepartmentService() {
        // Reads the question straight from the server, so the expected link and comment count come
        // from the same data the app will fetch.
        JsonObject question = JsonParser.parseString(Items.get(Harness.server().origin()
                + "/Service/DepartmentSvr.svc/GetDepUploadDetail?id=4001")).getAsJsonObject().getAsJsonObject("Data");
        // as the department's list builds it
        CarouselNews item = new CarouselNews();
        item.setId(4001);
        item.setTemplate("TUPL101");
        item.setLinkUrl(question.get("DetailUrl").getAsString());
        item.setIsShare(1L);
        PageSkip.skipNewsDetailPage(Items.app(), item);
        Activity detail = Items.started();

        // Converted to text because the title bar shows the count as a string.
        String comments = String.valueOf(question.get("Comments").getAsLong());
        Harness.waitFor("the question's detail", () -> comments.equals(commentCount(detail)));
        assertEquals(Harness.server().origin() + "/dep/4001.html", shadowOf(page(detail)).getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnAppInTheArticleOpensInTheBrowser() {
        Activity detail = Items.open(Items.news(1001));
        android.webkit.WebView page = page(detail);
        String app = Harness.server().origin() + "/download/dznews.apk";
        // true means the client handled the navigation itself; for an .apk link it starts a view
        // intent for the browser.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, app));
        Intent browser = Harness.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(app, browser.getDataString());
        // An ordinary article link returns false, so the web view follows it itself.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Harness.server().origin() + "/news/1002.html"));
    }

    @Test
    public void theArticlesFontIsTheAppsOwnUnlessTheSystemFontIsKept() throws Exception {
        Activity detail = Items.open(Items.news(1001));
        android.webkit.WebView page = page(detail);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        String font = Harness.server().origin() + "/fonts/title.ttf";
        // While the default font is kept, the client does not intercept the font request and
        // returns null.
        assertNull(client.shouldInterceptRequest(page, font));

        AppInitData init = DUtils.getAppInitData(Items.app());
        // Setting IsDefault to 0 and saving the init data makes the same client instance answer
        // the next font request differently, so the client reads the stored data on each call.
        init.getFont().setIsDefault(0);
        DUtils.setAppInitData(Items.app(), init);
        android.webkit.WebResourceResponse response = client.shouldInterceptRequest(page, font);
        assertEquals("application/x-font-ttf", response.getMimeType());
        // Comparing bytes against the asset shows the response body is the app's bundled font
        // file.
        try (InputStream served = response.getData(); InputStream own = Items.app().getAssets().open("fonts/FZBYST.ttf")) {
            assertArrayEquals(own.readAllBytes(), served.readAllBytes());
        }
    }
}
