/*
 * Tests the settings screen, opened with the "hasLogin" extra the way the "My" tab passes it. The
 * account row and the log-out button follow the login state both ways. The image cache size is
 * shown and cleared once. Sharing the app is reported to the server, and the about, feedback and
 * font size rows open their pages. A fresh server per test keeps the share store empty for each
 * test.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.Store;

/**
 * The settings (log out, clear the image cache, share the app, about, feedback, font
 * size), opened as the "My" tab opens them, with its login flag.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void startServer() {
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

    private static Activity settings(boolean hasLogin) {
        // The screen decides its first state from this extra, so it must match the login made
        // before it.
        Bundle extras = new Bundle();
        extras.putBoolean("hasLogin", hasLogin);
        return Accounts.open("/user/SettingActivity", extras);
    }

    @Test
    public void logsOut() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity settings = settings(true);
        // When logged in, the account row shows the profile label.
        assertEquals("个人资料", Accounts.text(settings, R.id.tvAccount));

        settings.findViewById(R.id.btnLoginOut).performClick();
        // The log-out button only asks, and the confirm dialog's button is what logs out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ui_confirm_sure).performClick();
        // The button hides once the log-out has gone through, so it serves as the completion
        // signal.
        Harness.waitFor("the log-out", () -> settings.findViewById(R.id.btnLoginOut).getVisibility() == View.GONE);

        // No account remains logged in, and the row goes back to the login label.
        assertNull(Accounts.loggedIn());
        assertEquals("用户登录", Accounts.text(settings, R.id.tvAccount));
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginFromTheSettingsTurnsTheAccountRowToTheProfile() {
        Accounts.init();
        Activity settings = settings(false);
        // Without a login, the log-out button starts hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btnLoginOut).getVisibility());
        settings.findViewById(R.id.rlUserLoginOrInfo).performClick();
        // Accounts.follow launches the activity the tap started.
        Activity login = Accounts.follow("the login screen");
        assertEquals(PhoneLoginActivity.class, login.getClass());
        Accounts.type(login, R.id.etAccount, Accounts.EDITOR);
        Accounts.type(login, R.id.etPassword, Accounts.PASSWORD);
        login.findViewById(R.id.bnLoginBtn).performClick();
        Harness.waitFor("the login screen to close", login::isFinishing);

        // The settings screen updates its row and button when the login screen closes, without
        // being reopened.
        assertEquals("个人资料", Accounts.text(settings, R.id.tvAccount));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnLoginOut).getVisibility());
        settings.findViewById(R.id.rlUserLoginOrInfo).performClick();
        // With a login, the same row now opens the user's profile.
        assertEquals(UserInfoActivity.class.getName(), Harness.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearsTheImageCacheOnce() throws IOException {
        // Glide's instance outlives a test, with the cache directory of the test that made it
        Glide.tearDown();
        Accounts.init();
        // The cache directory is taken after the teardown, so it belongs to this test's
        // application.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // One 4096-byte file gives 4096 / 1024 = 4 KB, shown as "4.00K".
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[4096]);
        }
        Activity settings = settings(false);
        assertEquals("4.00K", Accounts.text(settings, R.id.cache_size));

        settings.findViewById(R.id.rlCleanCache).performClick();
        // The toast and label change at once, while the files are removed later, hence the wait
        // below.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00K", Accounts.text(settings, R.id.cache_size));
        // list() is null when the directory is gone, which counts as empty too.
        Harness.waitFor("the cache to empty", () -> cache.list() == null || cache.list().length == 0);

        settings.findViewById(R.id.rlCleanCache).performClick();
        // A second clear finds nothing and shows the other toast.
        assertEquals("无需清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheAppAndTheServerCountsIt() {
        Accounts.init();
        Activity settings = settings(false);
        settings.findViewById(R.id.rlAppShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // Picking a share target is what sends the share report to the server.
        share.findViewById(R.id.ui_share_wechat).performClick();

        Harness.waitFor("the share to reach the server", () -> !Harness.server().store().shares().isEmpty());
        Store.Share reported = Harness.server().store().shares().get(0);
        // The app itself has no content id, so it is reported as 0, with a non-zero channel for
        // the target picked.
        assertEquals(0, reported.contentId);
        assertNotEquals(0, reported.channel);
    }

    @Test
    public void aboutFeedbackAndFontSizeOpenTheirPages() {
        Accounts.init();
        Activity settings = settings(false);
        settings.findViewById(R.id.rlAboutUs).performClick();
        Intent about = Harness.nextStartedActivity();
        assertEquals(WapDetailActivity.class.getName(), about.getComponent().getClassName());
        // The about page's address is built from the server's origin.
        assertEquals(Harness.server().origin() + "/page/about.html", about.getStringExtra("wapUrl"));

        settings.findViewById(R.id.rlFeedBack).performClick();
        // Each row's intent is read right after its click, so the checks follow click order.
        assertEquals(FeedbackActivity.class.getName(), Harness.nextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rlSetFontSize).performClick();
        assertEquals(FontSizeSettingActivity.class.getName(), Harness.nextStartedActivity().getComponent().getClassName());
    }
}
