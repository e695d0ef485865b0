/*
 * Robolectric tests of the tip-off screen with photos. opened starts it with a reader-submissions
 * column and fills in the title and text. pick taps the grid's add cell, checks that the picker
 * allows several photos and hands back a chosen result. The tests then tap publish and check what
 * reaches the server's submission and file stores. They also check that a street problem without
 * photos and a reader not logged in are both refused, that a delete in a full grid of nine brings
 * back the add cell, and that repeated publish taps send only one tip-off.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.util.Map;

/**
 * A tip-off with photos, from the "add" button of a reader-submissions column (route
 * /main/SubmitPhotoActivity with the column as "CarouselNews").
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitPhotoActivityTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    /** A column of reader submissions, as its list passes it on: 121 is street problems (TUPL001). */
    private static Activity opened(long id, String template) {
        // The column goes to the screen as its CarouselNews extra. Its id and template decide
        // which rules apply: 121 with TUPL001 requires a photo, while 109 with TUPL003 is sent
        // without one.
        CarouselNews column = new CarouselNews();
        column.setId(id);
        column.setTitle("Cards");
        column.setTemplate(template);
        Bundle extras = new Bundle();
        extras.putParcelable("CarouselNews", column);
        Activity submit = Civic.open("/main/SubmitPhotoActivity", extras);
        ((EditText) submit.findViewById(R.id.etContactTitle)).setText("Pothole on Elm Road");
        ((EditText) submit.findViewById(R.id.etContactContent)).setText("A deep hole by the school gate.");
        return submit;
    }

    /** Taps the add cell and hands the picker's result back, as the system's picker does. */
    private static RecyclerView pick(Activity submit, Intent result) {
        RecyclerView photos = submit.findViewById(R.id.recyclerView);
        // Advances 100 ms so the grid's first child, which is the add cell while no photo is
        // chosen, is laid out before it is clicked.
        Harness.advance(100);
        photos.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(submit);
        // Takes the intent that the add cell started for a result. It must ask for multiple
        // selection.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Delivers RESULT_OK and the given data to the activity's onActivityResult for the
        // picker's intent. The next 100 ms advance lets the grid rebind.
        shadow.receiveResult(picker, Activity.RESULT_OK, result);
        Harness.advance(100);
        return photos;
    }

    @Test
    public void aTipOffsPhotosReachTheFileStoreAndTheSubmissionTheServer() {
        Accounts.init();
        Civic.logIn();
        Activity submit = opened(121, "TUPL001");
        // Two pictures come back as ClipData items: the first is created with newRawUri and the
        // second is added after it.
        ClipData picked = ClipData.newRawUri("photos", Civic.picture("hole-1", 40, 30, Color.GRAY));
        picked.addItem(new ClipData.Item(Civic.picture("hole-2", 30, 40, Color.DARK_GRAY)));
        Intent result = new Intent();
        result.setClipData(picked);
        RecyclerView photos = pick(submit, result);
        // Three cells means the two picked photos plus the add cell.
        assertEquals(3, photos.getAdapter().getItemCount());

        Civic.tap(submit, "发布");
        Harness.waitFor("the screen to close", submit::isFinishing);

        JsonObject tipOff = Harness.server().store().submissions().get(0);
        assertEquals("Pothole on Elm Road", tipOff.get("Title").getAsString());
        assertEquals("A deep hole by the school gate.", tipOff.get("UploadContent").getAsString());
        assertEquals(121, tipOff.get("ModilarId").getAsLong());
        // ImgUrls must hold exactly one URL for each of the two picked photos.
        JsonArray urls = tipOff.getAsJsonArray("ImgUrls");
        assertEquals(2, urls.size());
        Map<String, byte[]> files = Harness.server().store().files();
        for (int i = 0; i < urls.size(); i++) {
            // Each URL is the server origin followed by a path. Stripping the origin leaves the
            // key the file store uses, and every key must map to uploaded bytes.
            String path = urls.get(i).getAsString().substring(Harness.server().origin().length());
            assertNotNull("No photo at " + path + " in " + files.keySet(), files.get(path));
        }
        assertEquals("Submitted; thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStreetProblemNeedsAPhoto() {
        Accounts.init();
        Civic.logIn();
        Activity submit = opened(121, "TUPL001");
        // Counting before the tap shows that the refused tap stored nothing.
        int before = Harness.server().store().submissions().size();
        Civic.tap(submit, "发布");
        Harness.waitFor("the refusal", () -> "请选择您要上传的照片".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any work started by the refused tap finish, so a late submission would still show
        // up in the count below.
        Harness.settle("anything the refused submission set off");
        assertFalse(submit.isFinishing());
        assertEquals(before, Harness.server().store().submissions().size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aPhotoDeletedFromNineBringsBackTheAddCell() {
        Accounts.init();
        Activity submit = opened(121, "TUPL001");
        ClipData picked = ClipData.newRawUri("photos", Civic.picture("hole-0", 40, 30, Color.GRAY));
        // Nine pictures in all, hole-0 to hole-8. With nine photos the grid shows nine cells and
        // no add cell.
        for (int i = 1; i < 9; i++) {
            picked.addItem(new ClipData.Item(Civic.picture("hole-" + i, 40, 30, Color.GRAY)));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        RecyclerView photos = pick(submit, result);
        assertEquals(9, photos.getChildCount());

        View delete = photos.getChildAt(0).findViewById(R.id.ivImgDelete);
        delete.performClick();
        // The second click on the same view must not delete another photo. One deletion leaves
        // eight photos plus the add cell, which is nine children, while two deletions would leave
        // only eight.
        delete.performClick();
        Harness.advance(1000);
        assertEquals(9, photos.getChildCount());
        // The add cell returns at position 8, and it has no visible delete button.
        View last = photos.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.GONE, last.findViewById(R.id.ivImgDelete).getVisibility());
    }

    @Test
    public void aTipOffWithoutPhotosIsSentOnceHoweverOftenPublishIsTapped() {
        Accounts.init();
        Civic.logIn();
        Activity submit = opened(109, "TUPL003");
        ((EditText) submit.findViewById(R.id.etContactTitle)).setText("Tree down on Park Lane");
        int toasts = ShadowToast.shownToastCount();
        // The wait condition taps publish on every poll until the screen finishes, so publish can
        // be tapped several times while the first send is still in flight.
        Harness.waitFor("the screen to close", () -> {
            if (submit.isFinishing()) {
                return true;
            }
            Civic.tap(submit, "发布");
            return false;
        });
        Harness.settle("a second submission, if one went out");
        // Exactly one new toast since the count taken before the taps shows that only one
        // submission went out.
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
    }

    @Test
    public void aReaderNotLoggedInIsSentToTheLogin() {
        Accounts.init();
        Activity submit = opened(121, "TUPL001");
        // A single photo is passed as the result's data URI rather than as ClipData.
        pick(submit, new Intent().setData(Civic.picture("hole", 40, 30, Color.GRAY)));

        Civic.tap(submit, "发布");
        // Each poll takes one started intent, and the wait ends when an intent for
        // PhoneLoginActivity appears. The tip-off screen must still be open afterwards.
        Harness.waitFor("the login screen", () -> {
            Intent next = Harness.nextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith(".PhoneLoginActivity");
        });
        assertFalse(submit.isFinishing());
    }
}
