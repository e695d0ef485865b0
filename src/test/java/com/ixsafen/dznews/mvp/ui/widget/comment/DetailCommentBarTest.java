/*
 * Opens article 1001 the way a list opens it and waits until the bar holds the article's web view.
 * It then drives the bar's buttons and checks the server's store, the flags saved in DUtils, and
 * the JavaScript URLs loaded into the page. The server and Session.started() are set up before
 * each test and the server is torn down after it, so every test opens the article afresh. Only the
 * comment test logs in, and the login-screen test depends on there being no login. overlay() finds
 * the views the bar adds to the activity's content, and page() unwraps the X5 wrapper so its
 * shadow can report the last URL loaded.
 */
package com.ixsafen.dznews.mvp.ui.widget.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.widget.control.HorizontalFontBar;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.Store;

/**
 * The article's DetailCommentBar: a comment, like and dislike, and the font
 * size, on article 1001 opened as a list opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentBarTest {

    private static final long ARTICLE = 1001;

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

    /** The article, once its detail has reached the bar (and the bar has the page). */
    private static Activity openArticle() {
        Activity detail = Items.open(Items.news(ARTICLE));
        DetailCommentBar bar = detail.findViewById(R.id.detailCommentBar);
        // The bar gets its web view only after the detail has loaded, so page() has nothing to
        // unwrap until this wait ends.
        Harness.waitFor("the article's detail in the bar", () -> bar.getWebView() != null);
        return detail;
    }

    private static android.webkit.WebView page(DetailCommentBar bar) {
        // The X5 wrapper's getView() returns the underlying android.webkit.WebView, whose
        // Robolectric shadow records getLastLoadedUrl.
        return (android.webkit.WebView) ((X5AdvancedWebView) bar.getWebView()).getView();
    }

    /** The overlay of that type that the bar added to the activity's content, or null. */
    private static <T extends View> T overlay(Activity activity, Class<T> type) {
        // Only direct children of android.R.id.content are searched, and the first one of the
        // requested type is returned.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static int image(ImageView view) {
        // Images are compared by the resource id the drawable was created from, so the checks
        // below assert which mipmap each button shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCommentFromTheBarReachesTheServerAndThePageReloadsItsComments() {
        Session.loginAsReader();
        Activity detail = openArticle();
        DetailCommentBar bar = detail.findViewById(R.id.detailCommentBar);
        // Counting first lets the wait detect exactly one new comment, whatever the store held
        // before.
        int before = Harness.server().store().comments().size();

        bar.findViewById(R.id.comment_editor).performClick();
        Harness.waitFor("the comment input", () -> overlay(detail, UICommentInputView.class) != null);
        UICommentInputView input = overlay(detail, UICommentInputView.class);
        assertTrue(input.isShow());
        ((EditText) input.findViewById(R.id.etComment)).setText("Good news for the harbour.");
        input.findViewById(R.id.ibtnRight).performClick();

        Harness.waitFor("the comment on the server", () -> Harness.server().store().comments().size() == before + 1);
        List<Store.Comment> comments = Harness.server().store().comments();
        // The posted comment is taken as the last entry in the store's list.
        Store.Comment posted = comments.get(comments.size() - 1);
        assertEquals(ARTICLE, posted.contentId);
        assertEquals(1, posted.userId);
        assertEquals("Good news for the harbour.", posted.text);
        assertEquals(0, posted.type);
        // String.valueOf keeps a null last URL from throwing before the page has loaded anything.
        // The reload is a getComment call whose last argument is the article, so it ends with ",
        // 1001)".
        Harness.waitFor("the page asked for its comments again", () -> String.valueOf(shadowOf(page(bar)).getLastLoadedUrl())
                .startsWith("javascript:getComment("));
        assertTrue(shadowOf(page(bar)).getLastLoadedUrl().endsWith(", " + ARTICLE + ")"));
    }

    @Test
    public void withoutLoginTheCommentBoxOpensTheLoginScreen() {
        Activity detail = openArticle();
        detail.findViewById(R.id.comment_editor).performClick();
        Harness.waitFor("the login screen", () -> {
            // Each poll takes the next started intent, so the wait skips over any other activity
            // started ahead of the login screen.
            Intent started = Harness.nextStartedActivity();
            return started != null && PhoneLoginActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // No comment input overlay was added, because the login screen opened in its place.
        assertNull(overlay(detail, UICommentInputView.class));
    }

    @Test
    public void likeAndDislikeExcludeEachOther() {
        Activity detail = openArticle();
        ImageView up = detail.findViewById(R.id.ibtnUp);
        ImageView down = detail.findViewById(R.id.ibtnDown);
        assertEquals("the server's IsHate shows the dislike button", View.VISIBLE, down.getVisibility());

        up.performClick();
        // As the paired waits show, a second argument of 1 counts likes on the article and 2
        // counts dislikes. Liking also sets the local liked flag.
        Harness.waitFor("the like on the server", () -> Harness.server().store().votes(1, 1, ARTICLE) == 1);
        assertEquals(R.mipmap.detail_up_focus, image(up));
        assertTrue(DUtils.checkLiked(app(), ARTICLE));

        // A dislike after a like removes the like on the server and swaps both the local flags and
        // the button images.
        down.performClick();
        Harness.waitFor("the dislike on the server", () -> Harness.server().store().votes(1, 2, ARTICLE) == 1);
        assertEquals(0, Harness.server().store().votes(1, 1, ARTICLE));
        assertEquals(R.mipmap.detail_up_normal, image(up));
        assertEquals(R.mipmap.detail_down_focus, image(down));
        assertFalse(DUtils.checkLiked(app(), ARTICLE));
        assertTrue(DUtils.checkHated(app(), ARTICLE));
        Harness.destroyActivities();

        // the article opens again as it was left
        Activity again = openArticle();
        assertEquals(R.mipmap.detail_up_normal, image(again.findViewById(R.id.ibtnUp)));
        assertEquals(R.mipmap.detail_down_focus, image(again.findViewById(R.id.ibtnDown)));

        // a second tap takes the dislike back
        again.findViewById(R.id.ibtnDown).performClick();
        Harness.waitFor("the dislike taken back", () -> Harness.server().store().votes(1, 2, ARTICLE) == 0);
        assertFalse(DUtils.checkHated(app(), ARTICLE));
    }

    @Test
    public void aNewFontSizeFromTheBarIsKeptAndHandedToThePage() {
        Activity detail = openArticle();
        DetailCommentBar bar = detail.findViewById(R.id.detailCommentBar);
        // Opening the font bar loads fontSize with the kept size at once, before any choice is
        // made.
        detail.findViewById(R.id.ibtnFont).performClick();
        HorizontalFontBar sizes = overlay(detail, HorizontalFontBar.class);
        assertNotNull(sizes);
        // it opens on the kept size, 1 ("中") on a fresh install
        assertEquals("javascript:fontSize(1)", shadowOf(page(bar)).getLastLoadedUrl());

        GridView labels = sizes.findViewById(R.id.gvFont);
        // idle runs pending main-thread work so the grid has its six children before one is
        // clicked.
        Harness.idle();
        assertEquals(6, labels.getChildCount());
        // The grid position goes to the page as the size: clicking position 4 loads fontSize(4)
        // and saves 4 as the kept size.
        labels.performItemClick(labels.getChildAt(4), 4, 0);
        assertEquals("javascript:fontSize(4)", shadowOf(page(bar)).getLastLoadedUrl());
        assertEquals(4, DUtils.getFontSize(app()));
    }
}
