/*
 * Tests the phone login screen, opened by its route path. An event-bus listener records the
 * LoginEvent objects and plain string messages that the login posts. The tests cover a successful
 * login, a wrong password answered by the server, and a third-party icon whose sign-in fails. They
 * also cover accounts and passwords that the screen refuses before any request, which they show by
 * counting toasts and finding no logged-in user.
 */
package com.ixsafen.dznews.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.event.LoginEvent;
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
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging in by phone and password, and the third-party icons.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /** What the login's listeners hear. */
    public static class Listener {
        /**
         * LoginEvent objects posted on the default bus while this listener is registered, in
         * arrival order.
         */
        final List<LoginEvent> logins = new ArrayList<>();
        /**
         * Plain string events, such as "EventToRefreshUserInfo", heard by the second subscriber.
         */
        final List<String> messages = new ArrayList<>();

        /**
         * ThreadMode.MAIN delivers on the main thread, so the events arrive while the test idles
         * that thread.
         */
        @Subscriber(mode = ThreadMode.MAIN)
        public void onEvent(LoginEvent event) {
            logins.add(event);
        }

        @Subscriber(mode = ThreadMode.MAIN)
        public void onEvent(String message) {
            messages.add(message);
        }
    }

    /**
     * JUnit creates a new test instance for each method, so each test starts with empty lists.
     */
    private final Listener listener = new Listener();

    @Before
    public void startServer() {
        Harness.startServer();
        // Registers the listener before any screen opens, so no event of the test is missed.
        EventBus.getDefault().register(listener);
    }

    @After
    public void destroyActivities() {
        // Unregisters first, so the default bus drops this test's listener before the next test
        // registers its own.
        EventBus.getDefault().unregister(listener);
        Harness.destroyActivities();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    private static Activity loginScreen() {
        Accounts.init();
        return Accounts.open("/login/PhoneLoginActivity", null);
    }

    @Test
    public void logsInByPhoneAndTellsTheListeners() {
        Activity login = loginScreen();
        Accounts.type(login, R.id.etAccount, Accounts.READER);
        Accounts.type(login, R.id.etPassword, Accounts.PASSWORD);
        login.findViewById(R.id.bnLoginBtn).performClick();

        Harness.waitFor("the login screen to close", login::isFinishing);
        // Accounts.loggedIn gives the signed-in user. Id 1 is the reader account.
        assertEquals(1, Accounts.loggedIn().id);
        assertEquals(1, listener.logins.size());
        // The event reports that the login did not come from H5.
        assertFalse(listener.logins.get(0).isFromH5());
        assertTrue(listener.messages.contains("EventToRefreshUserInfo"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity login = loginScreen();
        Accounts.type(login, R.id.etAccount, Accounts.READER);
        Accounts.type(login, R.id.etPassword, "654321");
        login.findViewById(R.id.bnLoginBtn).performClick();

        // Any toast marks the server's answer, since the screen shows nothing before the request
        // returns.
        Harness.waitFor("the server's answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the screen open and the user signed out.
        assertFalse(login.isFinishing());
        assertNull(Accounts.loggedIn());
        assertTrue(listener.logins.isEmpty());
    }

    @Test
    public void aThirdPartyIconReportsTheSignInError() {
        Activity login = loginScreen();
        // one icon for each login type of the server's login configuration (1, 2 and 4)
        assertEquals(View.VISIBLE, login.findViewById(R.id.llThirdMain).getVisibility());
        ViewGroup icons = login.findViewById(R.id.llThredLoginWrapper);
        // Three icons, one for each of the three login types in the server's configuration.
        assertEquals(3, icons.getChildCount());

        icons.getChildAt(0).findViewById(R.id.ivThirdIcon).performClick();
        // Runs the work queued on the main thread, so the failure toast has been shown before it
        // is read.
        Harness.idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.get_info_failure),
                ShadowToast.getTextOfLatestToast());
        // The store still holds only its two users, so the failed sign-in created no account.
        assertEquals(2, Harness.server().store().users().size());
        assertFalse(login.isFinishing());
    }

    /** Taps the login button with each account and password, each refused before any request. */
    private static void refused(Activity login, String[][] accountsAndPasswords) {
        for (String[] given : accountsAndPasswords) {
            Accounts.type(login, R.id.etAccount, given[0]);
            Accounts.type(login, R.id.etPassword, given[1]);
            login.findViewById(R.id.bnLoginBtn).performClick();
            // The case is named in the assertion message, so a failure shows which account and
            // password slipped through.
            assertEquals(given[0] + " / " + given[1], "账号或密码不正确", ShadowToast.getTextOfLatestToast());
        }
        // Lets any request that a tap set off come back before the toasts are counted.
        Harness.settle("anything the refusals set off");
        // One toast for each input means the screen showed its own refusal each time and no server
        // answer arrived later.
        assertEquals(accountsAndPasswords.length, ShadowToast.shownToastCount());
        assertNull(Accounts.loggedIn());
    }

    @Test
    public void aMalformedAccountIsRefusedBeforeAnyRequestAndAnEmailAddressIsSent() {
        Activity login = loginScreen();
        // not eleven digits, not 13 to 19 first, no domain's dot
        refused(login, new String[][]{{"1380000", Accounts.PASSWORD}, {"12800000000", Accounts.PASSWORD},
                {"reader@example", Accounts.PASSWORD}});

        // Only the account field changes. The password field still holds the one typed in the last
        // refusal.
        Accounts.type(login, R.id.etAccount, "reader@example.com");
        login.findViewById(R.id.bnLoginBtn).performClick();
        // The server's wrong-account message shows that an address with a domain dot passes the
        // screen's check and is sent.
        Harness.waitFor("the server's answer", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPasswordNotOfSixToSixteenLettersOrDigitsIsRefusedBeforeAnyRequest() {
        // The inputs are five characters, seventeen characters, and a password containing a space.
        // Each is refused before any request.
        refused(loginScreen(), new String[][]{{Accounts.READER, "12345"}, {Accounts.READER, "abcdefgh123456789"},
                {Accounts.READER, "abc 123"}});
    }
}
