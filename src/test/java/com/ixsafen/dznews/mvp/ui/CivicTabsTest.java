/*
 * Drives the main screen through Footers to the departments footer tab and to the card, letter and
 * tip-off channels, and checks each page. For each page it waits until the list's adapter holds
 * the expected number of items, then reads the visible text. It taps buttons and checks the class
 * each started intent targets. The static opens helper clicks a view and polls Footers.opened
 * until an intent with a component appears, then returns it through the shared static field
 * opened. Where a tap must first reach the phone login screen, Civic.logIn runs before the same
 * button is tapped again to reach the form.
 */
package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitContactActivity;
import com.ixsafen.dznews.mvp.ui.main.activity.SubmitPhotoActivity;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabDepFragment;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The departments tab (TUPL101) and its "ask" button; the tip-off, card and
 * letter columns (TUPL003, TUPL001, TUPL002) and their "add" buttons. Asking and a tip-off first
 * make a signed-out reader log in.
 */
@RunWith(RobolectricTestRunner.class)
public class CivicTabsTest {

    /**
     * Runs once after the whole class, so the tests reuse the server that Footers.startMain
     * starts, or restarts only when the footer file differs.
     */
    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @After
    public void destroyActivities() {
        // Tears down the activities each test started, so the next test's launch does not see the
        // earlier main screen.
        Harness.destroyActivities();
    }

    /** Taps a view and returns the screen it started, checking its class. */
    private static Intent opens(Fragment page, int id, Class<?> screen) {
        // performClick runs the listener at once, but the screen it starts may be recorded later,
        // which is why the result is polled.
        page.getView().findViewById(id).performClick();
        Harness.waitFor(screen.getSimpleName(), () -> {
            Intent intent = Footers.opened();
            if (intent != null) {
                // An intent for any other screen fails the test at once instead of waiting out the
                // poll.
                assertEquals(screen.getName(), intent.getComponent().getClassName());
            }
            // A lambda cannot assign the method's locals, so the intent is parked in the static
            // field. The assignment's result is never null here, so the condition is true exactly
            // when an intent arrived.
            return intent != null && (opened = intent) != null;
        });
        return opened;
    }

    /**
     * Shared between the poll and opens, and never cleared, so it still holds the last success
     * until the next one overwrites it.
     */
    private static Intent opened;

    private static long column(Intent intent) {
        // Reads the id of the CarouselNews parcel the screen was started with; an intent without
        // that extra makes the cast result null and getId throw.
        return ((CarouselNews) intent.getParcelableExtra("CarouselNews")).getId();
    }

    /** What a page's list shows once it holds this many of the stand-in's items. */
    private static String shown(Fragment page, int items) {
        // Every page this class checks keeps its list under the same view id, so one helper serves
        // the tab and all three channels.
        RecyclerView list = page.getView().findViewById(R.id.h_recycler_view);
        // Waiting for the exact item count, not just an adapter, keeps the text from being read
        // while rows are still arriving.
        Harness.waitFor("the list", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == items);
        return Harness.visibleText(list);
    }

    @Test
    public void theAskTabListsTheDepartmentsAndAsksALoginBeforeAQuestion() {
        // null selects the default footer file.
        MainActivity main = Footers.startMain(null);
        Fragment ask = Footers.tap(main, "Ask");
        assertEquals(TabDepFragment.class, ask.getClass());
        // Three departments are listed; only the opening text is compared, covering the first
        // department's rows and the second's name.
        assertTrue(shown(ask, 3).startsWith("Public Security Bureau\nTraffic, registration and safety\n新增：1 | 回复：1\nHousing Bureau\n"));
        assertEquals("Ask\n", Harness.visibleText(ask.getView().findViewById(R.id.h_title_bar)));
        // Signed out, the ask button leads to the phone login instead of the question screen.
        opens(ask, R.id.dep_ask, PhoneLoginActivity.class);
        Civic.logIn();
        // After logging in, the same button starts DepQuizActivity, which is started for real so
        // it loads its own list of departments.
        Activity quiz = Harness.start(opens(ask, R.id.dep_ask, DepQuizActivity.class));
        Harness.waitFor("the departments to ask", () -> Harness.visibleText(quiz.getWindow().getDecorView()).contains("Traffic Police"));
    }

    @Test
    public void theTipOffCardAndLetterColumnsListUploadsAndOpenTheirForms() {
        MainActivity main = Footers.startMain(null);
        Fragment cards = Footers.channel(main, "Cards");
        assertEquals(NavigatorPokeFragment.class, cards.getClass());
        assertEquals("Broken street light on Elm Road\n已审核\n2024-05-23 20:10:00\n", shown(cards, 1));
        // Cards and letters both use the rlTakePhoto id, yet open different forms, each carrying
        // its own column's id (121 here, 122 for letters).
        assertEquals(121, column(opens(cards, R.id.rlTakePhoto, SubmitPhotoActivity.class)));

        Fragment letters = Footers.channel(main, "Letters");
        assertEquals(NavigatorEditorFragment.class, letters.getClass());
        assertEquals("Letter: more bike lanes, please\nReader\n2024-05-25 21:45:00\n已回复\n", shown(letters, 1));
        assertEquals(122, column(opens(letters, R.id.rlTakePhoto, SubmitContactActivity.class)));

        Fragment tipOffs = Footers.channel(main, "Tip-offs");
        assertEquals(NavigatorBurstFragment.class, tipOffs.getClass());
        assertTrue(shown(tipOffs, 2).startsWith("Editor\n2024-05-27 16:20:00\nKites over the beach\n"));
        // Signed out, the add button on tip-offs also goes to the phone login first.
        opens(tipOffs, R.id.burst_add, PhoneLoginActivity.class);
        Civic.logIn();
        Harness.run(600); // the button drops a tap within half a second of the last
        Activity form = Harness.start(opens(tipOffs, R.id.burst_add, SubmitPhotoActivity.class));
        // The form is started from the returned intent and keeps the column it was given, id 109.
        assertEquals(109, ((CarouselNews) form.getIntent().getParcelableExtra("CarouselNews")).getId());
        // The empty form's whole visible text, with both counters at zero.
        assertEquals("发布\n0/30\n0/200\n", Harness.visibleText(form.getWindow().getDecorView()));
    }
}
