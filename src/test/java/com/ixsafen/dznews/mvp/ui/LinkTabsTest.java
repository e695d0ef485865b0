/*
 * Checks that link pages load their URL in the in-app web view. It first uses the TIND002 footer
 * file, whose Scene footer tab is a TabLinkFragment. It then uses the default file, whose Scene
 * and Web channels are NavigatorLinkFragment pages. Robolectric's web view loads nothing, so each
 * check reads the shadow's last loaded URL. Items.pageLoaded is called by hand to play a finished
 * page, after which the column's javascript: call with the client's details becomes the last
 * loaded URL.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorLinkFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLinkFragment;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web tab (TCOM002) and the web columns (TCOL003, TNWS004) load their link in the
 * in-app web view; a column hands each page it finishes the client's details.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTabsTest {

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /** The system web view inside a page's X5 web view (Robolectric's: it loads and draws nothing). */
    static android.webkit.WebView web(Fragment page) {
        return (android.webkit.WebView) ((X5AdvancedWebView) page.getView().findViewById(R.id.webView)).getView();
    }

    static String loaded(Fragment page) {
        // Gives the URL most recently passed to the web view, so a later javascript: call hides
        // the page URL that came before it.
        return shadowOf(web(page)).getLastLoadedUrl();
    }

    @Test
    public void theWebTabAndTheWebColumnsLoadTheirLinks() {
        // Footers.startMain restarts the server on this footer file because it differs from the
        // one last used.
        MainActivity main = Footers.startMain("footers-TIND002.json");
        Fragment scene = Footers.tap(main, "Scene");
        assertEquals(TabLinkFragment.class, scene.getClass());
        // The tab's link is resolved against the running server's origin, so the expected URL is
        // built from it.
        Harness.waitFor("the tab's page", () -> (Harness.server().origin() + "/page/scene.html").equals(loaded(scene)));
        assertEquals("Scene\n", Harness.visibleText(scene.getView().findViewById(R.id.h_title_bar)));
        assertEquals(View.VISIBLE, scene.getView().findViewById(R.id.bottomView).getVisibility());
        // The tab's web settings append " xyApp" to the user agent.
        assertTrue(web(scene).getSettings().getUserAgentString().endsWith(" xyApp"));
        // Destroying here lets the second startMain launch a fresh main screen; that call also
        // switches the server back to the default file.
        Harness.destroyActivities();

        main = Footers.startMain(null);
        Fragment column = Footers.channel(main, "Scene");
        assertEquals(NavigatorLinkFragment.class, column.getClass());
        // The page URL must be seen before pageLoaded runs, because the javascript: call replaces
        // it as the last loaded URL.
        Harness.waitFor("the column's page", () -> (Harness.server().origin() + "/page/scene.html").equals(loaded(column)));
        Items.pageLoaded(web(column));
        // Five comma-joined fields: token, app id, the literal 5, app key and the push client id.
        String client = DUtils.getAppToken(main) + "," + DUtils.getAppId(main) + ",5," + DUtils.getAppKey(main) + ","
                + PushManager.getInstance().getClientid(main);
        assertEquals("javascript:getClientMsg('" + client + "')", loaded(column));

        Fragment web = Footers.channel(main, "Web");
        assertEquals(NavigatorLinkFragment.class, web.getClass());
        // The Web channel is the second column served by NavigatorLinkFragment, here loading the
        // server's index page.
        Harness.waitFor("the TNWS004 column's page", () -> (Harness.server().origin() + "/page/index.html").equals(loaded(web)));
    }
}
