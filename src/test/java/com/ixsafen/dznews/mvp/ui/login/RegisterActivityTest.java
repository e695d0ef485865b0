/*
 * Tests the register screen that the login screen's "quick register" link opens. A full
 * registration requests a type 1 code, reads it back from the server's store, fills in the
 * nickname and password, ticks the agreement and submits. It then checks the stored user and logs
 * in with the new account. Other tests check the agreement link, which phone numbers get a code,
 * and a password refused on the screen.
 */
package com.ixsafen.dznews.mvp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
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
 * Registering by phone with the texted code (type 1), and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * The successful registration stores a user under this number, and the short-password test
     * checks that none is stored.
     */
    private static final String PHONE = "13700000001";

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

    /** The register screen as the login screen's "quick register" opens it. */
    private static Activity registerScreen() {
        Accounts.init();
        Activity login = Accounts.open("/login/PhoneLoginActivity", null);
        login.findViewById(R.id.tvQuickRegister).performClick();
        // Accounts.follow launches the activity that the "quick register" tap started.
        return Accounts.follow("the register screen");
    }

    @Test
    public void registersWithTheTextedCodeThenLogsIn() {
        Activity register = registerScreen();
        Accounts.type(register, R.id.etPhone, PHONE);
        register.findViewById(R.id.btnSendCode).performClick();
        // Type 1 is the registration code. It is stored only after the server handles the request,
        // so the test polls for it.
        Harness.waitFor("the server to store a code", () -> Harness.server().store().captcha(PHONE, 1) != null);

        Accounts.type(register, R.id.etCaptcha, Harness.server().store().captcha(PHONE, 1));
        Accounts.type(register, R.id.etNickName, "Newcomer");
        Accounts.type(register, R.id.etPwd, "abc123");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        // The register screen finishes itself once the server accepts the account.
        register.findViewById(R.id.btnRegister).performClick();
        Harness.waitFor("the register screen to close", register::isFinishing);

        Store.User user = Harness.server().store().userByMobile(PHONE);
        assertEquals("Newcomer", user.userName);
        // The store holds the password as its MD5 hash, compared here through Accounts.md5.
        assertEquals(Accounts.md5("abc123"), user.password);
        // Logging in with the same phone and password reaches the user just created.
        assertEquals(user.id, Accounts.logIn(PHONE, "abc123").id);
    }

    @Test
    public void theAgreementOpensInTheWebPage() {
        Activity register = registerScreen();
        register.findViewById(R.id.tvReadAgree).performClick();

        // Harness.nextStartedActivity returns the intent that the tap started, without launching
        // it.
        Intent page = Harness.nextStartedActivity();
        assertEquals(WapDetailActivity.class.getName(), page.getComponent().getClassName());
        // The agreement is a page of the test server, shown in the web screen.
        assertEquals(Harness.server().origin() + "/page/protocol.html", page.getStringExtra("wapUrl"));
    }

    @Test
    public void aMalformedPhoneGetsNoCode() {
        Activity register = registerScreen();
        // Ten digits beginning with 12 fail the screen's phone check.
        Accounts.type(register, R.id.etPhone, "1270000000");
        register.findViewById(R.id.btnSendCode).performClick();

        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        // Lets anything the tap queued run, so a request sent by mistake would have stored a code
        // before the count.
        Harness.settle("anything the refused phone set off");
        assertEquals(0, Harness.server().store().captchas().size());
    }

    @Test
    public void aNumberOfANewerRangeGetsACode() {
        Activity register = registerScreen();
        // A number beginning with 16 passes the phone check, and the server stores a code for it.
        Accounts.type(register, R.id.etPhone, "16600000001");
        register.findViewById(R.id.btnSendCode).performClick();
        Harness.waitFor("the server to store a code", () -> Harness.server().store().captcha("16600000001", 1) != null);
    }

    @Test
    public void aShortPasswordIsRefused() {
        Activity register = registerScreen();
        Accounts.type(register, R.id.etPhone, PHONE);
        // This code was never requested. The screen refuses the five-character password before the
        // code matters.
        Accounts.type(register, R.id.etCaptcha, "123456");
        Accounts.type(register, R.id.etNickName, "Newcomer");
        Accounts.type(register, R.id.etPwd, "abc12");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        register.findViewById(R.id.btnRegister).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_error_pwd),
                ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // No user under this phone shows the registration never reached the server.
        assertNull(Harness.server().store().userByMobile(PHONE));
    }
}
