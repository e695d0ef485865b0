/*
 * Drives the profile screen through Robolectric. Each test logs the reader in, opens the profile,
 * clicks one row to reach an edit screen, and fills it in. It then checks both the harness
 * server's store for user 1 and what a freshly opened profile shows. Harness.startServer runs
 * before every test, activities are destroyed after each, and the server is stopped once after the
 * class. The refusal tests check the toast text, then call Harness.settle so that an unchanged
 * store shows that nothing reached the server.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.dialog.UpDataUserHeadDialog;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubs.server.Store;

/**
 * The profile and its edits (nickname, phone with a type 4 code, password, avatar), each
 * reached from the profile's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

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

    /** The profile of the logged-in reader, once it shows the server's data. */
    private static Activity profile() {
        Activity profile = Accounts.open("/user/UserInfoActivity", null);
        // An empty phone field means the user data has not arrived yet. Waiting on it keeps the
        // later reads of the profile's fields from racing the request.
        Harness.waitFor("the profile", () -> !Accounts.text(profile, R.id.tvPhone).isEmpty());
        return profile;
    }

    /**
     * Clicks the given row of the profile and returns the activity that the click started, as
     * Accounts.follow reports it. The row id picks which edit screen opens.
     */
    private static Activity edit(Activity profile, int row) {
        profile.findViewById(row).performClick();
        return Accounts.follow("the edit screen");
    }

    @Test
    public void changesTheNickname() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity profile = profile();
        assertEquals("Reader", Accounts.text(profile, R.id.tvNickName));

        Activity edit = edit(profile, R.id.rlModifyUserNickName);
        Accounts.type(edit, R.id.etNickName, "Night owl");
        edit.findViewById(R.id.btnSubmit).performClick();
        Harness.waitFor("the nickname screen to close", edit::isFinishing);

        // A new profile() is opened instead of reading the old one, so the nickname shown must
        // come back from the server's data. User 1 is the reader, as the password test's login id
        // confirms.
        assertEquals("Night owl", Harness.server().store().user(1).userName);
        Activity again = profile();
        assertEquals("Night owl", Accounts.text(again, R.id.tvNickName));
    }

    @Test
    public void changesThePhoneWithATypeFourCode() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity edit = edit(profile(), R.id.rlModifyUserPhone);
        Accounts.type(edit, R.id.etPhone, "13700000002");
        edit.findViewById(R.id.mRequestCaptchaBtn).performClick();
        // The code is read straight out of the store, keyed by the phone and type 4. The wait ends
        // as soon as the request has stored a code, and the same lookup then feeds the captcha
        // field.
        Harness.waitFor("the server to store a code", () -> Harness.server().store().captcha("13700000002", 4) != null);

        Accounts.type(edit, R.id.etCaptcha, Harness.server().store().captcha("13700000002", 4));
        edit.findViewById(R.id.btnSubmit).performClick();
        Harness.waitFor("the phone screen to close", edit::isFinishing);

        assertEquals("13700000002", Harness.server().store().user(1).mobile);
        assertEquals("13700000002", Accounts.text(profile(), R.id.tvPhone));
    }

    @Test
    public void changesThePasswordAndLogsInWithIt() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity edit = edit(profile(), R.id.rlModifyUserPwd);
        Accounts.type(edit, R.id.etPwd, "secret99");
        Accounts.type(edit, R.id.etCheckPwd, "secret99");
        edit.findViewById(R.id.btnSubmit).performClick();
        Harness.waitFor("the password screen to close", edit::isFinishing);

        // The stored password is compared with Accounts.md5 of the new one. Logging in again with
        // the new password must return user id 1.
        assertEquals(Accounts.md5("secret99"), Harness.server().store().user(1).password);
        assertEquals(1, Accounts.logIn(Accounts.READER, "secret99").id);
    }

    @Test
    public void changesTheAvatarFromTheAlbum() throws IOException {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity profile = profile();
        profile.findViewById(R.id.rlModifyUserHead).performClick();
        // The head row opens a dialog instead of a new screen; getLatestDialog returns the one
        // shown most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpDataUserHeadDialog);
        dialog.findViewById(R.id.ui_head_album).performClick();
        // Choosing the album dismisses the dialog before the picker's result comes back.
        assertFalse(dialog.isShowing());

        // the system's picker answers with a small picture
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull(pick);
        // A 16×16 red PNG written to the cache dir gives the upload a real, non-empty file. Its
        // file URI goes back as the result data for the intent the profile started.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The avatar holding the upload path marks the end of the upload.
        Harness.waitFor("the new avatar on the profile", () -> Harness.server().store().user(1).avatar.contains("/upload/head/"));
        Store.User user = Harness.server().store().user(1);
        // The avatar is a full URL, so cutting off the server's origin leaves the key under which
        // store().files() keeps the uploaded bytes.
        String path = user.avatar.substring(Harness.server().origin().length());
        assertTrue(Harness.server().store().files().get(path).length > 0);
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity edit = edit(profile(), R.id.rlModifyUserNickName);
        // Input made only of spaces is refused like an empty name, so the screen stays open and
        // shows a toast.
        Accounts.type(edit, R.id.etNickName, "   ");
        edit.findViewById(R.id.btnSubmit).performClick();

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aMalformedNewPhoneGetsNoCode() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity edit = edit(profile(), R.id.rlModifyUserPhone);
        // A ten-digit number starting with 2 is refused before any request, so after settling the
        // captcha store must still be empty.
        Accounts.type(edit, R.id.etPhone, "2380000000");
        edit.findViewById(R.id.mRequestCaptchaBtn).performClick();

        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        Harness.settle("anything the refused phone set off");
        assertEquals(0, Harness.server().store().captchas().size());
    }

    @Test
    public void aShortOrUnconfirmedPasswordIsRefused() {
        Accounts.logIn(Accounts.READER, Accounts.PASSWORD);
        Activity edit = edit(profile(), R.id.rlModifyUserPwd);
        // Five characters fail the length check. The second attempt passes the length check but
        // has a confirmation that differs, so it fails the match check instead.
        Accounts.type(edit, R.id.etPwd, "abc12");
        Accounts.type(edit, R.id.etCheckPwd, "abc12");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("密码长度必须是6~16位的数字或字母", ShadowToast.getTextOfLatestToast());

        Accounts.type(edit, R.id.etPwd, "abc123");
        Accounts.type(edit, R.id.etCheckPwd, "abc124");
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        Harness.settle("anything the refused passwords set off");
        // The stored hash still matches the original password, so neither refused attempt changed
        // it on the server.
        assertEquals(Accounts.md5(Accounts.PASSWORD), Harness.server().store().user(1).password);
    }
}
