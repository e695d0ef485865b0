/*
 * Tests the messages screen. It opens on the push history, which is shown even without a login,
 * and a tapped push opens its article. The reply tab shows the replies to the logged-in reader but
 * not the reader's own comment. Without a login, the reply tab shows a login prompt whose empty
 * layout opens the login screen. The server runs once for the class, and activities are destroyed
 * after each test.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My messages, the push history and the replies to the user's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {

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
        return Harness.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void listsThePushesAndTheRepliesToTheUser() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity messages = Accounts.open("/user/MineMessageActivity", null);
        // The push history is the first tab, so no click is needed before waiting for it.
        Harness.waitFor("the push history", () -> shown(messages).contains("City opens new metro line to the harbour"));
        assertTrue(shown(messages).contains("Video: dragon boat training on the river"));

        // Switches to the reply tab, which loads its own list from the server.
        messages.findViewById(R.id.tvMessageReply).performClick();
        Harness.waitFor("the replies", () -> shown(messages).contains("Yes, until 1 a.m. on Saturdays."));
        String replies = shown(messages);
        // Each reply names the user who wrote it.
        assertTrue(replies.contains("Editor"));
        // the reader's own comment is not a reply to the reader
        assertFalse(replies.contains("Will there be late trains at weekends?"));
    }

    @Test
    public void aPushedArticleOpensItsPage() {
        Accounts.init();
        Activity messages = Accounts.open("/user/MineMessageActivity", null);
        Harness.waitFor("the push history", () -> shown(messages).contains("City opens new metro line to the harbour"));

        ((View) Accounts.withText(messages.getWindow().getDecorView(), "City opens new metro line to the harbour").getParent())
                .performClick();
        // The one-slot array lets the wait condition keep the intent it polled.
        Intent[] started = new Intent[1];
        Harness.waitFor("the article", () -> (started[0] = Harness.nextStartedActivity()) != null);
        assertEquals(NewsDetailActivity.class.getName(), started[0].getComponent().getClassName());
        // The article arrives as a SimpleNews under "SimpleNewsData", here with the pushed item's
        // id, 1001.
        assertEquals(1001, ((SimpleNews) started[0].getSerializableExtra("SimpleNewsData")).getId());
    }

    @Test
    public void withoutALoginTheRepliesAskForOne() {
        Accounts.init();
        Activity messages = Accounts.open("/user/MineMessageActivity", null);
        messages.findViewById(R.id.tvMessageReply).performClick();

        // The prompt text is shown instead of the replies when nobody is logged in.
        Harness.waitFor("the login prompt", () -> shown(messages).contains("后可查看回复我的消息"));
        assertFalse(shown(messages).contains("Yes, until 1 a.m. on Saturdays."));
        View empty = messages.findViewById(R.id.msgEmptyLayout);
        // The empty layout itself takes the tap that leads to login.
        empty.performClick();
        // Matched by class name suffix only, since only the started intent is checked.
        assertTrue(Harness.nextStartedActivity().getComponent().getClassName().endsWith("PhoneLoginActivity"));
    }
}
