/*
 * Tests the password-reset screen that the login screen's "forgot password" link opens. It sends a
 * reset code of type 2 to a phone, reads that code back from the server's store, sets a new
 * password and then logs in with it. A second test checks that an empty phone is refused on the
 * screen, without a request, so the server stores no code.
 */
package com.ixsafen.dznews.mvp.ui.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Resetting a forgotten password with the texted code (type 2).
 */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    @Before
    public void startServer() {
        // Starts the local test server before each test. It is stopped only once, after the class.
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

    /** The reset screen as the login screen's "forgot password" opens it. */
    private static Activity resetScreen() {
        // Accounts.init runs before the login screen opens, as in the other login tests.
        Accounts.init();
        Activity login = Accounts.open("/login/PhoneLoginActivity", null);
        // The tap starts the reset screen. Accounts.follow launches the activity that the tap
        // asked for, using the label in its failure message.
        login.findViewById(R.id.tvForgetPwd).performClick();
        return Accounts.follow("the reset screen");
    }

    @Test
    public void resetsThePasswordThenLogsInWithTheNewOne() {
        Activity reset = resetScreen();
        Accounts.type(reset, R.id.etPhone, Accounts.EDITOR);
        reset.findViewById(R.id.btnSendCode).performClick();
        // The code is stored only once the server has handled the request, so the test polls for a
        // type 2 code for this phone.
        Harness.waitFor("the server to store a code", () -> Harness.server().store().captcha(Accounts.EDITOR, 2) != null);

        // Types in the code the server stored, as a user would after reading the text message.
        Accounts.type(reset, R.id.etCaptcha, Harness.server().store().captcha(Accounts.EDITOR, 2));
        Accounts.type(reset, R.id.etPwd, "fresh2024");
        reset.findViewById(R.id.btnSubmit).performClick();
        // The reset screen finishes itself only after the server accepts the reset.
        Harness.waitFor("the reset screen to close", reset::isFinishing);

        assertEquals("Password reset; please log in", ShadowToast.getTextOfLatestToast());
        // Id 2 belongs to the editor account, so a login with the new password reaches the same
        // user.
        assertEquals(2, Accounts.logIn(Accounts.EDITOR, "fresh2024").id);
    }

    @Test
    public void anEmptyPhoneGetsNoCode() {
        Activity reset = resetScreen();
        reset.findViewById(R.id.btnSendCode).performClick();

        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        // Lets any queued work run, so a request sent by mistake would reach the server before the
        // count is checked.
        Harness.settle("anything the refused phone set off");
        assertEquals(0, Harness.server().store().captchas().size());
    }
}
