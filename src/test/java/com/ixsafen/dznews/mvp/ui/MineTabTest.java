/*
 * Drives the "Me" tab of three home layouts through Robolectric. Each section starts the main
 * screen with a footer configuration (null, or a named JSON), taps the "Me" footer and checks
 * which fragment class appears. It waits for the tab's visible text, then taps menu entries
 * through Footers.opens and checks the activity and extras each one starts. The first section logs
 * the reader in on the login screen partway through, so the same entry is checked both signed out
 * and signed in. Activities are destroyed between sections, so each layout starts on a fresh main
 * screen.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSdMyFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineMessageActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.SettingActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserCollectionActivity;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user centre of each footer id (TMIN003, TMIN001, TMIN002): a header that asks a
 * signed-out reader to log in and shows the signed-in reader's name, over a menu that opens
 * the reader's points page, comments, collection, messages and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @AfterClass
    public static void stopServer() {
        // JUnit needs this method to be static because it runs once, after every test of the
        // class.
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        // Leaves no activity alive after a test, so a later test cannot find screens left over
        // from this one.
        Harness.destroyActivities();
    }

    @Test
    public void theUserCentreOfEachFooterIdOpensItsMenu() {
        // TMIN003: signed out, "my comments" asks for a login; once logged in the header names the reader
        MainActivity main = Footers.startMain(null);
        // Footers.tap returns the fragment that the "Me" footer shows. Its class shows which
        // user-centre template the footer id chose.
        Fragment me = Footers.tap(main, "Me");
        assertEquals(TabMyFragment.class, me.getClass());
        // The visible text joins the shown lines with newlines, so startsWith checks the
        // signed-out prompt and the order of the first menu labels together. waitFor polls because
        // the header fills in after the fragment appears.
        Harness.waitFor("the header", () -> Harness.visibleText(me.getView()).startsWith("注册/登录\n我的积分\n签到\n我的评论\n我的收藏\n设置"));
        // While signed out, the comments entry leads to PhoneLoginActivity instead of the comment
        // list. Harness.start launches that intent so its fields can be filled in.
        Activity login = Harness.start(Footers.opens(main, "我的评论", PhoneLoginActivity.class));
        Accounts.type(login, R.id.etAccount, Accounts.READER);
        Accounts.type(login, R.id.etPassword, Accounts.PASSWORD);
        // The login request is answered asynchronously, so the header changes only later. The next
        // line waits for that change instead of asserting at once.
        login.findViewById(R.id.bnLoginBtn).performClick();
        // The header now begins with the reader account's name, which shows that the tab picked up
        // the login.
        Harness.waitFor("the reader's name in the header", () -> Harness.visibleText(me.getView()).startsWith("Reader\n"));
        // The same comments entry that led to the login screen before now opens
        // MineCommentActivity.
        Footers.opens(main, "我的评论", MineCommentActivity.class);
        Footers.opens(main, "我的收藏", UserCollectionActivity.class);
        // The default of false makes the assertion fail if the hasLogin extra is missing, not only
        // if it is false.
        assertTrue(Footers.opens(main, "设置", SettingActivity.class).getBooleanExtra("hasLogin", false));
        Intent score = Footers.opens(main, "我的积分", WapDetailActivity.class);
        // The points entry opens the web screen on a page of the test server, so the expected URL
        // is built from its origin.
        assertEquals(Harness.server().origin() + "/page/score.html", score.getStringExtra("wapUrl"));
        // Closes the first layout's screens before main is reassigned to the next layout.
        Harness.destroyActivities();

        // TMIN001: the menu starts with the reader's messages
        main = Footers.startMain("footers-TIND002.json");
        Fragment nm = Footers.tap(main, "Me");
        // The footers-TIND002.json configuration makes "Me" show TabNmMyFragment.
        assertEquals(TabNmMyFragment.class, nm.getClass());
        // In this layout the messages entry sits first under the header, ahead of the points
        // entry.
        Harness.waitFor("the menu", () -> Harness.visibleText(nm.getView())
                .startsWith("Sign up / Log in\nMy messages\nMy points\nCheck in\nMy comments\nMy collection\nSettings"));
        Footers.opens(main, "My messages", MineMessageActivity.class);
        // In this layout the points entry opens the login screen.
        Footers.opens(main, "My points", PhoneLoginActivity.class);
        Harness.destroyActivities();

        // TMIN002: messages, picture mode and settings in a row under the header
        main = Footers.startMain("footers-TIND003.json");
        // The footers-TIND003.json configuration makes "Me" show TabSdMyFragment.
        Fragment sd = Footers.tap(main, "Me");
        assertEquals(TabSdMyFragment.class, sd.getClass());
        Harness.waitFor("the menu", () -> Harness.visibleText(sd.getView())
                .startsWith("Sign up / Log in\n图片模式\nMy points\nCheck in\nMy comments\nMy collection"));
        // Settings is reached through its view id rlTabSetting, not through a text label.
        sd.getView().findViewById(R.id.rlTabSetting).performClick();
        // Footers.opened returns the intent that the click just started.
        Intent settings = Footers.opened();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing. Here the settings screen is
        // told there is no login.
        assertFalse(settings.getBooleanExtra("hasLogin", true));
        // The collection entry opens UserCollectionActivity.
        Footers.opens(main, "My collection", UserCollectionActivity.class);
    }
}
