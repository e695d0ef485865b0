package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizChooseFragment;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;

/**
 * Asking a department a question with a photo and a verified phone, as the department tab
 * opens it for a logged-in reader (route /main/DepQuizActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DepQuizActivityTest {

    /**
     * The phone the form verifies; the server's stored code is looked up by this number and type
     * 4.
     */
    private static final String PHONE = "13700000007";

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

    private static View next(Activity quiz) {
        return quiz.findViewById(R.id.ui_dep_quiz_next);
    }

    /** Opens the screen, chooses the first department and writes a question with a photo. */
    private static Activity questionWritten() {
        return questionWritten("Where is the new bus stop?");
    }

    /**
     * The next button gates each step: it is disabled until a department is tapped, and again
     * until the title, text and a photo are all given; the asserts check each gate.
     */
    private static Activity questionWritten(String title) {
        Accounts.init();
        Civic.logIn();
        Activity quiz = Civic.open("/main/DepQuizActivity", new Bundle());
        // The department chooser is a fragment tagged with its class name; its list is looked up
        // within the fragment's own view.
        View chooser = ((FragmentActivity) quiz).getSupportFragmentManager()
                .findFragmentByTag(QuizChooseFragment.class.getName()).getView();
        RecyclerView departments = chooser.findViewById(R.id.h_recycler_view);
        Harness.waitFor("the departments", () -> departments.getAdapter().getItemCount() > 0);
        Harness.advance(100);
        assertFalse(next(quiz).isEnabled());
        Civic.tap(quiz, "Traffic Police");
        assertTrue(next(quiz).isEnabled());
        next(quiz).performClick();

        ((EditText) quiz.findViewById(R.id.quiz_input_title)).setText(title);
        ((EditText) quiz.findViewById(R.id.quiz_input_content)).setText("The stop on Main Street is closed. Where do we wait?");
        assertFalse(next(quiz).isEnabled());
        quiz.findViewById(R.id.quiz_input_img).performClick();
        ShadowActivity shadow = shadowOf(quiz);
        // The photo button starts a GET_CONTENT picker for a result; the test answers that request
        // directly with RESULT_OK and a Uri from Civic.picture, as a gallery would.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Civic.picture("stop", 40, 30, Color.ORANGE)));
        assertTrue(next(quiz).isEnabled());
        next(quiz).performClick();
        Harness.advance(100);
        return quiz;
    }

    /** Chooses the field and type and writes the name, which leads to the phone check. */
    private static void detailsGiven(Activity quiz) {
        // runUntil returns whether the condition held within the timeout; both the field and the
        // type must be shown before they are tapped.
        assertTrue("The fields and types did not show", Harness.runUntil(Harness.TIMEOUT_MILLIS,
                () -> Accounts.withText(quiz.getWindow().getDecorView(), "Roads and bus stops") != null
                        && Accounts.withText(quiz.getWindow().getDecorView(), "Question") != null));
        Civic.tap(quiz, "Roads and bus stops");
        Civic.tap(quiz, "Question");
        ((EditText) quiz.findViewById(R.id.quiz_commit_name)).setText("Wang Fang");
        assertTrue(next(quiz).isEnabled());
        next(quiz).performClick();
        Harness.advance(100);
    }

    /** Asks for a code of type 4 for the phone and returns the code the server issued. */
    private static String codeSent(Activity quiz) {
        ((EditText) quiz.findViewById(R.id.quiz_verify_phone)).setText(PHONE);
        quiz.findViewById(R.id.quiz_verify_getCode).performClick();
        // Waits until the server has stored a code for this phone and type.
        Harness.waitFor("the code", () -> Harness.server().store().captcha(PHONE, 4) != null);
        // the form takes one tap each half second
        Harness.run(600);
        return Harness.server().store().captcha(PHONE, 4);
    }

    @Test
    public void aQuestionWithAPhotoAndAVerifiedPhoneReachesTheServer() {
        Activity quiz = questionWritten();
        detailsGiven(quiz);
        ((EditText) quiz.findViewById(R.id.quiz_verify_code)).setText(codeSent(quiz));
        quiz.findViewById(R.id.quiz_verify_commit).performClick();
        Harness.waitFor("the screen to close", quiz::isFinishing);

        // The first stored submission must carry department 611, field 6112 and class 1 along with
        // the texts, name and phone given.
        JsonObject question = Harness.server().store().depSubmissions().get(0);
        assertEquals("Where is the new bus stop?", question.get("Title").getAsString());
        assertEquals("The stop on Main Street is closed. Where do we wait?", question.get("DepContent").getAsString());
        assertEquals(611, question.get("DepId").getAsLong());
        assertEquals(6112, question.get("FieldId").getAsLong());
        assertEquals(1, question.get("ClassId").getAsLong());
        assertEquals("Wang Fang", question.get("UserName").getAsString());
        assertEquals(PHONE, question.get("UserPhone").getAsString());
        String image = question.get("ImageFile").getAsString();
        String path = image.substring(Harness.server().origin().length());
        byte[] photo = Harness.server().store().files().get(path);
        assertNotNull("No photo at " + path + " in " + Harness.server().store().files().keySet(), photo);
        assertTrue(path, path.endsWith(".jpg"));
        assertEquals("Your question has been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeSendsNothing() {
        Activity quiz = questionWritten();
        detailsGiven(quiz);
        // Counts submissions before sending, so an unchanged count afterwards shows nothing was
        // stored.
        int before = Harness.server().store().depSubmissions().size();
        String code = codeSent(quiz);
        ((EditText) quiz.findViewById(R.id.quiz_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        quiz.findViewById(R.id.quiz_verify_commit).performClick();
        Harness.waitFor("the answer", () -> "The verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(quiz.isFinishing());
        assertEquals(before, Harness.server().store().depSubmissions().size());
        // After the rejection the form stays open and the phone field remains enabled.
        assertTrue(quiz.findViewById(R.id.quiz_verify_phone).isEnabled());
    }

    @Test
    public void aTitleOverThirtyCharactersKeepsTheQuestionOpen() {
        Activity quiz = questionWritten("Where exactly is the temporary bus stop?");
        // The forty-character title is refused with this toast when next is tapped; the title
        // field stays shown and the next step's "Roads and bus stops" never appears.
        assertEquals("标题长度为1到30个字", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.findViewById(R.id.quiz_input_title).isShown());
        assertTrue(Accounts.withText(quiz.getWindow().getDecorView(), "Roads and bus stops") == null);
    }
}
