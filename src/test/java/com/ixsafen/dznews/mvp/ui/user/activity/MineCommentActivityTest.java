/*
 * Tests the user's own comment list. The editor sees their comments newest first, including their
 * reply to the reader, and not the reader's comment. A guest sees the server's login message. The
 * server runs once for the class, activities are destroyed after each test, and shown reads every
 * visible text in the window.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixsafen.dznews.R;

import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCommentActivityTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    private static String shown(Activity activity) {
        // visibleText of the decor view covers the whole window, list and title bar included.
        return Harness.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void listsTheUsersOwnComments() {
        Accounts.logIn(Accounts.EDITOR, Accounts.PASSWORD);
        Activity comments = Accounts.open("/user/MineCommentActivity", null);
        // Waits for the oldest comment's text, which is the last to appear.
        Harness.waitFor("the editor's comments", () -> shown(comments).contains("Lovely picture."));

        // the newest first; the oldest of the four is further down the list
        String shown = shown(comments);
        // A lower index means higher on the screen, so the newer comment is above the older one.
        assertTrue(shown.indexOf("I have the same question.") < shown.indexOf("Lovely picture."));
        // A reply shows the reply prefix and the name of the user answered before its text.
        assertTrue(shown.contains("回复 Reader: Yes, until 1 a.m. on Saturdays."));
        // The reader's comment being answered is not shown, only the editor's own reply.
        assertFalse(shown.contains("Will there be late trains at weekends?"));
        RecyclerView list = comments.findViewById(R.id.h_recycler_view);
        // The adapter holds four items, even if not all are on screen.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutALoginTheServersMessageShows() {
        Accounts.init();
        Activity comments = Accounts.open("/user/MineCommentActivity", null);

        // The message comes from the server's answer to a request without a login, not from the
        // app.
        Harness.waitFor("the server's message", () -> shown(comments).contains("Please log in first"));
    }
}
