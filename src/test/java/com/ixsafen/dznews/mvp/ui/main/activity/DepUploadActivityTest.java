/*
 * Robolectric tests that go from a department's unit list into one unit's questions, against the
 * test server that Harness starts once for the class. department fetches the department list
 * through the app's own Retrofit service. units opens the unit screen with that department in its
 * extras. loaded waits until a list has rows before a test reads its text. Activities are
 * destroyed after each test, so every test starts from a fresh screen stack.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The department tab's screens: a department's units (route /main/DepListFActivity, as the tab
 * opens it) and a unit's questions and answers (/main/DepUploadActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DepUploadActivityTest {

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

    /** The department as the department tab lists it (GetDepList). */
    private static DepData department(int index) {
        // Takes the first emission of the Retrofit observable and blocks until it arrives, so the
        // list is complete before the test goes on. Index 0 is the first department the server
        // returns, and an index past the end of the list throws IndexOutOfBoundsException.
        List<DepData> departments = ((HBaseApplication) Civic.app()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CoreService.class).getDepData(DUtils.getAppId(Civic.app())).blockingFirst().getData();
        return departments.get(index);
    }

    private static Activity units(DepData department) {
        Bundle extras = new Bundle();
        // The unit screen reads its department from the KEY_DEP_DATA extra as a parcelable, so
        // this key must match the one that screen looks up.
        extras.putParcelable("KEY_DEP_DATA", department);
        return Civic.open("/main/DepListFActivity", extras);
    }

    private static RecyclerView loaded(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.h_recycler_view);
        // Rows come from the server after the screen opens, so this waits for a non-empty adapter
        // and then advances the harness clock by 100 ms before the rows' text is read.
        Harness.waitFor("the list", () -> list.getAdapter().getItemCount() > 0);
        Harness.advance(100);
        return list;
    }

    @Test
    public void aUnitsQuestionsAndAnswersShow() {
        // Accounts.init runs before any screen is opened through Civic in these tests.
        Accounts.init();
        Activity units = units(department(0));
        RecyclerView unitList = loaded(units);
        assertEquals("Traffic Police\nHousehold Registration\n", Harness.visibleText(unitList));

        // The first row is Traffic Police, and the question screen's title bar then shows that
        // unit's name.
        unitList.getChildAt(0).performClick();
        Activity questions = Civic.follow("/main/DepUploadActivity");
        assertEquals("Traffic Police\n", Harness.visibleText(questions.findViewById(R.id.h_title_bar)));
        RecyclerView questionList = loaded(questions);
        assertEquals(1, questionList.getAdapter().getItemCount());
        String shown = Harness.visibleText(questionList);
        // The single question row renders as three newline-separated lines in visibleText: its
        // title, a reply-status label and its time.
        assertEquals("When will the bus stop on Main Street move?\n已回复\n2024-05-25 09:15:00\n", shown);

        questionList.getChildAt(0).performClick();
        // Only the started intent is checked. The detail screen is never launched.
        Intent detail = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity", detail.getComponent().getClassName());
    }

    @Test
    public void aUnitWithoutQuestionsShowsTheEmptyState() {
        Accounts.init();
        Activity units = units(department(0));
        // Row 1 is Household Registration, which has no questions on the server, so its screen
        // reaches EmptyLayout's NODATA state instead of filling the list.
        loaded(units).getChildAt(1).performClick();
        Activity questions = Civic.follow("/main/DepUploadActivity");
        EmptyLayout empty = questions.findViewById(R.id.emptyLayout);
        Harness.waitFor("the answer", () -> empty.getErrorState() == EmptyLayout.NODATA);
        assertEquals("Nothing here yet.\n", Harness.visibleText(empty));
        assertEquals(0, ((RecyclerView) questions.findViewById(R.id.h_recycler_view)).getAdapter().getItemCount());
    }
}
