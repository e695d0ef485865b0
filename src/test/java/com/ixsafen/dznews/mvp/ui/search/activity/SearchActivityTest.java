/*
 * Exercises news search. Typing a word or tapping a hot word leads to the result screen with the
 * matching items, an empty word is refused with a toast, and a word with no match shows the empty
 * layout's text. The server runs once for the whole class. Activities are destroyed after each
 * test, and each test calls Accounts.init itself before opening the search route with Civic.open.
 */
package com.ixsafen.dznews.mvp.ui.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagListView;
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
 * Searching the news, from the title bar's search icon (route /search/SearchActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
        // Runs after each test so no search or result screen carries into the next one on the
        // shared server.
        Harness.destroyActivities();
    }

    @Test
    public void aWordTypedListsTheMatchingNews() {
        Accounts.init();
        // Opens the route the title bar uses, with no extras.
        Activity search = Civic.open("/search/SearchActivity", null);
        TagListView hotWords = search.findViewById(R.id.tagview);
        // The hot words come from the server after the screen opens, so the test waits for the
        // first tag before reading them.
        Harness.waitFor("the hot words", () -> hotWords.getChildCount() > 0);
        // visibleText puts each shown text on its own line, ending with a newline, so the six hot
        // words compare as one string in tag order.
        assertEquals("metro\nfestival\nmarathon\nharbour\nschools\nnight market\n", Harness.visibleText(hotWords));

        ((EditText) search.findViewById(R.id.etSearch)).setText("Marathon");
        // The search icon starts the result screen, and Civic.follow launches that started
        // activity.
        search.findViewById(R.id.ivSearch).performClick();
        Activity results = Civic.follow("/search/SearchResultActivity");
        RecyclerView list = results.findViewById(R.id.h_recycler_view);
        // The adapter is null until the first load sets it, so it is checked before its count.
        Harness.waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Moves the clock 100 ms so the bound rows are drawn before their text is read.
        Harness.advance(100);
        String shown = Harness.visibleText(list);
        assertEquals(5, list.getAdapter().getItemCount());
        // Passing shown as the message prints the whole list text if the title is missing.
        assertTrue(shown, shown.contains("Marathon: 20,000 runners start"));
        // A short item is listed too, so the five results mix full articles and briefs.
        assertTrue(shown, shown.contains("Brief: roads close for the marathon on Sunday"));
    }

    @Test
    public void anEmptyWordIsRefused() {
        Accounts.init();
        Activity search = Civic.open("/search/SearchActivity", null);
        // With etSearch left empty, the tap starts nothing and only shows the refusal toast.
        search.findViewById(R.id.ivSearch).performClick();
        assertNull(Harness.nextStartedActivity());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHotWordTappedIsSearched() {
        Accounts.init();
        Activity search = Civic.open("/search/SearchActivity", null);
        TagListView hotWords = search.findViewById(R.id.tagview);
        Harness.waitFor("the hot words", () -> hotWords.getChildCount() > 0);
        // Civic.tap clicks the view that shows this text, as a finger on the tag would.
        Civic.tap(search, "night market");
        Activity results = Civic.follow("/search/SearchResultActivity");
        RecyclerView list = results.findViewById(R.id.h_recycler_view);
        Harness.waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Harness.advance(100);
        // Only one item matches this hot word.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Harness.visibleText(list).contains("Night market returns to the old town"));
    }

    @Test
    public void aWordNothingMatchesShowsThatNothingWasFound() {
        Accounts.init();
        Bundle extras = new Bundle();
        // Opens the result screen directly with the word under its key, skipping the search page.
        extras.putString(SearchResultActivity.KEY_WORD_BUNDLE_KEY, "zebra");
        Activity results = Civic.open("/search/SearchResultActivity", extras);
        // The empty layout is found inside the fragment_login container of the result screen.
        EmptyLayout empty = results.findViewById(R.id.fragment_login).findViewById(R.id.emptyLayout);
        Harness.waitFor("the answer", () -> empty.getErrorState() == EmptyLayout.NODATA);
        // Only the no-data message is visible once the server has answered with nothing.
        assertEquals("Nothing found\n", Harness.visibleText(empty));
    }
}
