/*
 * Opens article 1001, taps its share button and drives the ShareDialog that appears, then checks
 * the shares recorded by the harness server. shareDialog() asserts that the latest dialog is a
 * ShareDialog that is showing. reported() waits for a recorded share and requires it to be the
 * only one. The server and session are set up before each test and torn down after it.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/**
 * Sharing an article from its bar through ShareDialog; the share stand-in reports each share
 * as done, and the app reports its channel to the server (SettingActivityTest shares the app).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Before
    public void startServer() {
        Harness.startServer();
        Session.started();
    }

    @After
    public void stopServer() {
        Harness.destroyActivities();
        Harness.stopServer();
    }

    private static Dialog shareDialog() {
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        assertTrue(share.isShowing());
        return share;
    }

    private static Store.Share reported() {
        Harness.waitFor("the share on the server", () -> !Harness.server().store().shares().isEmpty());
        // Exactly one share is expected, so a report sent twice fails here.
        assertEquals(1, Harness.server().store().shares().size());
        return Harness.server().store().shares().get(0);
    }

    @Test
    public void sharingAnArticleReportsItsChannelToTheServer() {
        Activity detail = Items.open(Items.news(1001));
        detail.findViewById(R.id.ibtnShare).performClick();
        Dialog share = shareDialog();
        share.findViewById(R.id.ui_share_wechat).performClick();
        // The dialog closes on the channel tap, before the report reaches the server.
        assertFalse(share.isShowing());

        Store.Share reported = reported();
        assertEquals(1001, reported.contentId);
        // The wechat button's share is reported with channel 4.
        assertEquals(4, reported.channel);
    }

    @Test
    public void cancellingTheDialogSharesNothing() {
        Activity detail = Items.open(Items.news(1001));
        detail.findViewById(R.id.ibtnShare).performClick();
        Dialog share = shareDialog();
        share.findViewById(R.id.ui_share_cancel).performClick();
        assertFalse(share.isShowing());
        // settle gives anything the cancel started time to finish, so an empty share list shows
        // that no report was sent.
        Harness.settle("anything the cancel set off");
        assertTrue(Harness.server().store().shares().isEmpty());
    }
}
