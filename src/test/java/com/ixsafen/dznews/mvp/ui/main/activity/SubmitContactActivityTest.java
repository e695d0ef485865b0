/*
 * Robolectric tests of the write-to-the-editor screen. written logs a reader in, opens the screen
 * with the letters column as its CarouselNews extra and fills the title and message fields; each
 * test then taps the publish button. A valid letter lands in the server's submission store with
 * the column's id and template, and the screen closes. A title that is too short is refused with a
 * toast: nothing is stored and the screen stays open.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Writing to the editor, from the letters column's header (route
 * /main/SubmitContactActivity with the column as "CarouselNews").
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitContactActivityTest {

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

    private static Activity written(String title, String message) {
        Accounts.init();
        // Logging in happens after Accounts.init and before the screen opens, so each publish tap
        // runs as a logged-in reader.
        Civic.logIn();
        CarouselNews column = new CarouselNews();
        // Id 122 and template TUPL002 come back in the stored letter as ModilarId and Template.
        column.setId(122);
        column.setTitle("Letters");
        column.setTemplate("TUPL002");
        Bundle extras = new Bundle();
        extras.putParcelable("CarouselNews", column);
        Activity contact = Civic.open("/main/SubmitContactActivity", extras);
        ((EditText) contact.findViewById(R.id.etContactTitle)).setText(title);
        ((EditText) contact.findViewById(R.id.etContactContent)).setText(message);
        return contact;
    }

    @Test
    public void aMessageToTheEditorReachesTheServer() {
        Activity contact = written("Buses after midnight", "Please run the number 5 bus after midnight.");
        Civic.tap(contact, "发布");
        Harness.waitFor("the screen to close", contact::isFinishing);

        // The submission store lives as long as the class's server, and the letter is read from
        // index 0 of it.
        JsonObject letter = Harness.server().store().submissions().get(0);
        assertEquals("Buses after midnight", letter.get("Title").getAsString());
        assertEquals("Please run the number 5 bus after midnight.", letter.get("UploadContent").getAsString());
        assertEquals(122, letter.get("ModilarId").getAsLong());
        assertEquals("TUPL002", letter.get("Template").getAsString());
        assertEquals("Submitted; thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTitleShorterThanFiveIsRefused() {
        // Bus has three characters, below the five that the test name gives as the minimum.
        Activity contact = written("Bus", "Please run the number 5 bus after midnight.");
        // Counting before the tap shows that the refusal stored nothing, whatever earlier tests
        // left in the store.
        int before = Harness.server().store().submissions().size();
        Civic.tap(contact, "发布");
        Harness.waitFor("the refusal", () -> "标题长度为为5到30个字".equals(ShadowToast.getTextOfLatestToast()));
        // A refused letter keeps the screen open.
        assertFalse(contact.isFinishing());
        assertEquals(before, Harness.server().store().submissions().size());
    }
}
