/*
 * Exercises posting, replying to and liking comments on article 1001 through the real comment
 * screen, checking both what the list shows and what the server's Store recorded. Unlike the
 * sibling tests, the server is started and stopped around every test, and each test expects the
 * article's same three comments. Session.started() brings the app up; tests that need a user call
 * Session.loginAsReader() before opening the comments. Every path reaches the list through
 * openComments, which opens the article, waits for its comment count and taps it.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/**
 * An article's comments (DetailCommentsActivity with DetailCommentFragment), opened by
 * the article's comment button, against the stand-in's three comments on article 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentsActivityTest {

    /**
     * The article every test opens; stored comments are checked against it through their
     * contentId.
     */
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

    /** Opens the comments by the article's comment button, and waits for the list. */
    private static Activity openComments(int expected) {
        Activity article = Items.open(Items.news(ARTICLE));
        // The tap waits until the label shows the article's three comments, so the click acts on a
        // loaded article and opens its comments.
        Harness.waitFor("the article's comment count", () -> "3".equals(((TextView) article.findViewById(R.id.tvRight)).getText().toString()));
        article.findViewById(R.id.tvRight).performClick();
        Activity page = Items.started();
        assertTrue(page instanceof DetailCommentsActivity);
        RecyclerView list = page.findViewById(R.id.h_recycler_view);
        // Every caller passes 3, the comments the server holds for this article, so the wait ends
        // once the first page of the list is in.
        Harness.waitFor(expected + " comments", () -> list.getAdapter().getItemCount() == expected);
        // Loading the list also sends a user check; settling waits it out so its effects do not
        // mix with whatever the test triggers next.
        Harness.settle("the user check that went out with the list");
        return page;
    }

    /** The row of the comment whose text ends so, scrolled into view. */
    private static View row(Activity page, String text) {
        RecyclerView list = page.findViewById(R.id.h_recycler_view);
        // Searches the adapter's data rather than the views, so comments off screen are found too;
        // the first comment whose text ends with the given text wins, and its position is scrolled
        // to so a holder exists for it.
        List<?> comments = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < comments.size(); i++) {
            if (((CommentItemData) comments.get(i)).getCommentText().endsWith(text)) {
                list.scrollToPosition(i);
                Harness.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // The failure message carries the list's visible text, so a missing comment shows what was
        // there instead.
        throw new AssertionError("No comment \"" + text + "\" in\n" + Harness.visibleText(list));
    }

    /**
     * Requires the input to be open already, through a tap on the bar or on the reply action; it
     * fills the field and taps send.
     */
    private static void write(Activity page, String text) {
        UICommentInputView input = page.findViewById(R.id.uiCommentView);
        assertTrue("the input is open", input.isShow());
        ((EditText) input.findViewById(R.id.etComment)).setText(text);
        input.findViewById(R.id.ibtnRight).performClick();
        // the input slides away
        Harness.advance(500);
    }

    /**
     * Relies on the newest comment being last in the store's list; with no comments stored,
     * get(-1) throws.
     */
    private static Store.Comment lastComment() {
        List<Store.Comment> comments = Harness.server().store().comments();
        return comments.get(comments.size() - 1);
    }

    @Test
    public void aPostedCommentAndAReplyAppearInTheListAndOnTheServer() {
        Session.loginAsReader();
        Activity page = openComments(3);

        // The bottom bar opens the input for a top-level comment, which is why the stored
        // replyUserId below is 0.
        page.findViewById(R.id.rlBottomComment).performClick();
        write(page, "Will it stop at the airport?");
        Harness.waitFor("the posted comment in the list", () -> ((RecyclerView) page.findViewById(R.id.h_recycler_view))
                .getAdapter().getItemCount() == 4);
        Store.Comment posted = lastComment();
        assertEquals(ARTICLE, posted.contentId);
        // userId 1 here, and the nickname Reader further down, are the user loginAsReader logged
        // in.
        assertEquals(1, posted.userId);
        assertEquals("Will it stop at the airport?", posted.text);
        assertEquals(0, posted.replyUserId);

        // a tap on Editor's comment offers the reply, which goes to Editor
        row(page, "Finally! I have waited years for this line.").performClick();
        // A tap on a row opens a popup instead of the input; tapping its content view is the reply
        // action that opens the input addressed to that comment.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().performClick();
        write(page, "Me too.");
        Harness.waitFor("the reply in the list", () -> ((RecyclerView) page.findViewById(R.id.h_recycler_view))
                .getAdapter().getItemCount() == 5);
        Store.Comment reply = lastComment();
        assertEquals("Me too.", reply.text);
        assertEquals(1, reply.userId);
        // Replying to Editor's comment 5001 stores Editor as user 2 with the name, and the row
        // then shows the reply prefixed by 回复 and Editor's name.
        assertEquals(2, reply.replyUserId);
        assertEquals(5001, reply.replyId);
        assertEquals("Editor", reply.replyUserName);
        View shown = row(page, "Me too.");
        assertEquals("Reader", ((TextView) shown.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("回复 Editor: Me too.", ((TextView) shown.findViewById(R.id.tvComent)).getText().toString());
    }

    @Test
    public void likingACommentCountsOnce() {
        Session.loginAsReader();
        Activity page = openComments(3);
        TextView likes = row(page, "Finally! I have waited years for this line.").findViewById(R.id.tvCommentUp);
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        Harness.waitFor("the like counted", () -> "1".equals(((TextView) row(page, "Finally! I have waited years for this line.")
                .findViewById(R.id.tvCommentUp)).getText().toString()));
        // After one tap the store counts one vote for the ids 2, 1 and 5001, matching the 1 the
        // row shows.
        assertEquals(1, Harness.server().store().votes(2, 1, 5001));
        // Destroying the screen and opening it again makes the list load from the server anew, so
        // the next check reads the remembered like rather than anything kept in the old adapter.
        Harness.destroyActivities();

        // The comment is remembered as liked: a second tap takes the like back.
        Activity again = openComments(3);
        TextView likesAgain = row(again, "Finally! I have waited years for this line.").findViewById(R.id.tvCommentUp);
        assertEquals("1", likesAgain.getText().toString());
        likesAgain.performClick();
        Harness.waitFor("the like taken back", () -> "0".equals(((TextView) row(again, "Finally! I have waited years for this line.")
                .findViewById(R.id.tvCommentUp)).getText().toString()));
        assertEquals(0, Harness.server().store().votes(2, 1, 5001));
    }

    @Test
    public void aLikeTakenBackInTheSameVisitStaysTakenBack() throws InterruptedException {
        Session.loginAsReader();
        Activity page = openComments(3);
        String comment = "Will there be late trains at weekends?";
        row(page, comment).findViewById(R.id.tvCommentUp).performClick();
        Harness.waitFor("the like counted", () -> "1".equals(((TextView) row(page, comment)
                .findViewById(R.id.tvCommentUp)).getText().toString()));
        // The list ignores a tap within half a second of the last, by the wall clock.
        Thread.sleep(600);
        row(page, comment).findViewById(R.id.tvCommentUp).performClick();
        Harness.waitFor("the like taken back", () -> "0".equals(((TextView) row(page, comment)
                .findViewById(R.id.tvCommentUp)).getText().toString()));
        Harness.destroyActivities();

        // Reopened, the stored likes read with the list: the comment is not shown as liked.
        Activity again = openComments(3);
        RecyclerView list = again.findViewById(R.id.h_recycler_view);
        View shown = row(again, comment);
        // Maps the shown row back to its adapter position and reads the liked flag from the data
        // item there.
        assertFalse(((CommentItemData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()
                .get(list.getChildAdapterPosition(shown))).isLiked());
    }

    @Test
    public void withoutLoginTheBarAndAReplyOpenTheLoginScreen() {
        // No loginAsReader in this test, so both ways into writing, the bar and a reply, must lead
        // to the login screen.
        Activity page = openComments(3);
        page.findViewById(R.id.rlBottomComment).performClick();
        Intent login = Harness.nextStartedActivity();
        assertNotNull(login);
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The input stays closed, so nothing can be typed while logged out.
        assertFalse(((UICommentInputView) page.findViewById(R.id.uiCommentView)).isShow());

        row(page, "Finally! I have waited years for this line.").performClick();
        login = Harness.nextStartedActivity();
        assertNotNull(login);
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Session.loginAsReader();
        Activity page = openComments(3);
        int before = Harness.server().store().comments().size();
        page.findViewById(R.id.rlBottomComment).performClick();
        UICommentInputView input = page.findViewById(R.id.uiCommentView);
        View send = input.findViewById(R.id.ibtnRight);
        send.performClick();
        // The empty send is refused on the device, with the commentError string shown as a toast.
        assertEquals(app().getString(R.string.commentError), ShadowToast.getTextOfLatestToast());
        assertTrue("the input stays open", input.isShow());
        // blanks alone leave the send button off
        ((EditText) input.findViewById(R.id.etComment)).setText("   ");
        assertFalse(send.isClickable());
        // Settling before counting makes sure no late post could still reach the store after the
        // check.
        Harness.settle("anything the refused comment set off");
        assertEquals(before, Harness.server().store().comments().size());
    }
}
