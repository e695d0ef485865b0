package com.ixsafen.dznews.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import stubs.server.Store;

/**
 * What tests of the screens behind a login share: the app's init (its device token is what the
 * server ties a login to), opening a screen by its route as the program's callers do, filling a
 * form, and logging a user in through the login screen.
 */
public final class Accounts {

    /** The stand-in's seeded accounts: user 1 "Reader" and user 2 "Editor". */
    public static final String READER = "13800000000";
    public static final String EDITOR = "13900000000";
    /** Their password (the app sends its MD5). */
    public static final String PASSWORD = "123456";

    private Accounts() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app from the launcher and waits until init has saved the server's configuration
     * (the device token that every later request carries, the login configuration), then closes
     * the welcome screen before its timer goes on to the main screen.
     */
    public static void init() {
        Harness.launch();
        Harness.waitFor("init to save the app's configuration",
                () -> DUtils.getAppInitData(app()) != null && DUtils.getLoginConfigData() != null);
        Harness.destroyActivities();
    }

    /**
     * Opens a route as PageSkip.startActivity does (ARouter with the extras) and starts the
     * screen it names, created, resumed and visible.
     */
    public static Activity open(String route, Bundle extras) {
        ARouter.getInstance().build(route).with(extras == null ? new Bundle() : extras).navigation(app());
        Intent intent = Harness.nextStartedActivity();
        assertNotNull("No screen started for " + route, intent);
        return Harness.start(intent);
    }

    /** Starts the screen the app started last (by the intent it sent). */
    public static Activity follow(String what) {
        Intent intent = Harness.nextStartedActivity();
        assertNotNull("No screen started for " + what, intent);
        return Harness.start(intent);
    }

    /** Types into an EditText of a screen. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a TextView of a screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible view under root that shows exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user the server ties to this device's token now, or null. */
    public static Store.User loggedIn() {
        return Harness.server().store().userForToken(DUtils.getAppToken(app()));
    }

    /**
     * Logs in through the login screen (running init first when it has not run), waits until the
     * screen closes on success and returns the user the server now ties to this device.
     */
    public static Store.User logIn(String account, String password) {
        if (DUtils.getAppInitData(app()) == null) {
            init();
        }
        Activity login = open("/login/PhoneLoginActivity", null);
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.bnLoginBtn).performClick();
        Harness.waitFor("the login screen to close", login::isFinishing);
        Store.User user = loggedIn();
        assertNotNull("The server ties no user to this device", user);
        return user;
    }

    /** The hex MD5 of a password, as the app sends and the server keeps it. */
    public static String md5(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
