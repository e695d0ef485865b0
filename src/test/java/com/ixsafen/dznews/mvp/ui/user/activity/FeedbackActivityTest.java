/*
 * Tests the feedback screen. With a login, the trimmed text reaches the server, a thank-you toast
 * shows and the screen closes. Without a login, the login screen opens and nothing is stored.
 * Blank text is refused with the app's own string. send finds the title bar's "发送" button by its
 * text, because the tests have no id for it.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/**
 * Feedback, sent from the title bar's "发送" once the server knows the user.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void startServer() {
        // A fresh server per test gives each test an empty feedback store, so get(0) and isEmpty
        // refer to this test alone.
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

    private static void send(Activity feedback) {
        // Searches the whole window, title bar included, for the view showing this text.
        Accounts.withText(feedback.getWindow().getDecorView(), "发送").performClick();
    }

    @Test
    public void feedbackReachesTheServer() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity feedback = Accounts.open("/user/FeedbackActivity", null);
        // The surrounding spaces are there to show that they are trimmed before sending.
        Accounts.type(feedback, R.id.etSuggess, "  Please add a night mode.  ");
        send(feedback);
        // The screen only finishes after the send completes, so this waits on the server round
        // trip.
        Harness.waitFor("the feedback screen to close", feedback::isFinishing);

        Store.Feedback sent = Harness.server().store().feedback().get(0);
        // The stored feedback carries the logged-in reader's user id, 1, and the text without its
        // outer spaces.
        assertEquals(1, sent.userId);
        assertEquals("Please add a night mode.", sent.content);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutALoginTheLoginScreenOpens() {
        Accounts.init();
        Activity feedback = Accounts.open("/user/FeedbackActivity", null);
        Accounts.type(feedback, R.id.etSuggess, "Please add a night mode.");
        send(feedback);
        // The lambda cannot assign a local, so a one-slot array lets the wait condition both poll
        // for the intent and keep it.
        Intent[] started = new Intent[1];
        Harness.waitFor("the login screen", () -> (started[0] = Harness.nextStartedActivity()) != null);

        assertEquals(PhoneLoginActivity.class.getName(), started[0].getComponent().getClassName());

        // The login redirect happens instead of a send, so the store stays empty and the screen
        // stays open.
        assertTrue(Harness.server().store().feedback().isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity feedback = Accounts.open("/user/FeedbackActivity", null);
        // Spaces alone count as empty text.
        Accounts.type(feedback, R.id.etSuggess, "   ");
        send(feedback);
        // The login leaves its own "登录成功" toast, so the wait skips it and stops at the next one.
        Harness.waitFor("the check", () -> ShadowToast.getLatestToast() != null
                && !"登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // Compared against the string resource, so the test follows whatever the app's text is.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_feedback_content),
                ShadowToast.getTextOfLatestToast());
        assertTrue(Harness.server().store().feedback().isEmpty());
        assertFalse(feedback.isFinishing());
    }
}
