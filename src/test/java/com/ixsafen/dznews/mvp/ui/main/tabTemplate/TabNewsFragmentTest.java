/*
 * Starts the Harness server once for the class with its default footers. Each test launches to the
 * main screen through startMain, which waits for the channel strip to show text and drains started
 * activities. A channel is reached either by tapping its title in the strip (pick) or, for a
 * column not yet in the strip, by adding it through the picker and tapping its new tile
 * (addAndOpen). Both return the fragment that the pager's NavigatorTabAdapter shows now. Lists are
 * read and tapped with HomeLayoutsTest's articles and open. Picker taps go through tap, which
 * advances the clock 300 ms after each click.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.MainActivityTest;
import com.ixsafen.dznews.mvp.ui.main.Columns;
import com.ixsafen.dznews.mvp.ui.main.Lists;
import com.ixsafen.dznews.mvp.ui.main.StandIn;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.news.activity.AdvertActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.LiveMenuDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.NewsDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.PhotoBrowActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeDetailActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoDetailActivity;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news home's channels (footer TIND001, the stand-in's default), from the launcher: the channel
 * picker, each column template's list as a channel, the adverts of a channel and a channel of a
 * template this version does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    /**
     * A list template as a channel: its title, its column, how many of the column's own articles
     * its first page shows (a block template shows a few of them before its blocks), whether its
     * list pages, the article a tap opens and the screen it opens in. The fixed channels first,
     * then channels the picker adds (the home column is HomeLayoutsTest's).
     */
    private static final Object[][] CHANNELS = {
            {"News", 102L, 10, true, "Council approves the new park plan", NewsDetailActivity.class},
            {"Video", 103L, 6, true, "Video: dragon boat training on the river", VideoDetailActivity.class},
            {"Sections", 105L, 2, false, "Council approves the new park plan", NewsDetailActivity.class},
            {"City Daily", 106L, 4, true, "Special: a year of the new harbour", ThemeDetailActivity.class},
            {"Harbour Weekly", 107L, 3, true, "Photos: the old town at night", PhotoBrowActivity.class},
            {"Accounts", 108L, 1, false, "River clean-up volunteers gather", NewsDetailActivity.class},
            {"Marathon", 112L, 3, true, "Marathon: the winners", NewsDetailActivity.class},
            {"Moments", 113L, 3, true, "A baker's fifty years on Main Street", NewsDetailActivity.class},
            {"Opinion", 114L, 3, true, "Harbour bridge repairs finish early", NewsDetailActivity.class},
            {"More sections", 115L, 3, false, "Library extends its opening hours", NewsDetailActivity.class},
            {"Open sections", 116L, 2, false, "Students win the robotics cup", NewsDetailActivity.class},
            {"Classic", 119L, 6, true, "Spring festival draws record crowds", NewsDetailActivity.class},
            {"For you", 120L, 8, true, "Teachers train for the new curriculum", NewsDetailActivity.class},
    };

    @BeforeClass
    public static void startServer() {
        // Unlike HomeLayoutsTest, every test here runs against the same default footers, so the
        // server is started once.
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void grantPushPermissions() {
        // Grants the same two permissions before each test as HomeLayoutsTest does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void destroyActivities() {
        // Ends each test's activities, so the next test's launch does not find the last one's
        // screens.
        Harness.destroyActivities();
    }

    /** From the launcher to the main screen, its channels shown. */
    private static MainActivity startMain() {
        return channelsShown(MainActivityTest.startMain());
    }

    private static MainActivity channelsShown(MainActivity main) {
        // Waits for the strip to show any text. The loop then takes each pending started Intent,
        // so later checks see only what the test starts.
        Harness.waitFor("the channels", () -> !Harness.visibleText(strip(main)).isEmpty());
        while (Harness.nextStartedActivity() != null) {
            // the location permission request
        }
        return main;
    }

    private static ViewGroup strip(MainActivity main) {
        return main.findViewById(R.id.tab_home_news_sliding);
    }

    private static List<String> channels(MainActivity main) {
        // Splits the strip's text into one title per line. String.split drops the trailing empty
        // string after the last newline.
        return Arrays.asList(Harness.visibleText(strip(main)).split("\n"));
    }

    private static Fragment shownChannel(MainActivity main) {
        // The pager adapter's current fragment is the channel being shown, whichever way it was
        // chosen.
        return ((NavigatorTabAdapter) ((ViewPager) main.findViewById(R.id.pager_home_news)).getAdapter()).getCurFragment();
    }

    /** Taps a channel's title and returns the column it shows. */
    private static Fragment pick(MainActivity main, String title) {
        // Accounts.withText finds the strip's TextView with this exact text. The assertion names
        // the title if there is none.
        TextView tab = Accounts.withText(strip(main), title);
        assertNotNull("no channel " + title, tab);
        tab.performClick();
        // Runs pending tasks so the pager has switched before its current fragment is read.
        Harness.idle();
        return shownChannel(main);
    }

    private static View picker(MainActivity main) {
        return main.findViewById(R.id.view_tab_picker);
    }

    /** The tile of the picker that shows this text. */
    private static View tile(MainActivity main, String text) {
        TextView title = Accounts.withText(picker(main), text);
        assertNotNull("no tile " + text, title);
        // Returns the title's parent view as the tile that tap clicks.
        return (View) title.getParent();
    }

    private static void tap(View view) {
        view.performClick();
        // Advancing 300 ms after each click lets the picker's change show before the next lookup.
        Harness.advance(300);
    }

    /** Opens the picker, adds a channel from the more channels and opens it by its title there. */
    private static Fragment addAndOpen(MainActivity main, String title) {
        // The arrow opens the picker.
        tap(main.findViewById(R.id.iv_arrow_down));
        // Tapping the "+ title" tile moves that column into the active channels.
        tap(tile(main, "+ " + title));
        // Tapping its new bare-title tile opens it. As the next test checks for Marathon, this
        // also closes the picker.
        tap(tile(main, title));
        return shownChannel(main);
    }

    private static List<String> tiles(RecyclerView tabs) {
        List<String> titles = new ArrayList<>();
        // Counts only attached child views, not adapter items, so only the tiles that are laid out
        // are read.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i).findViewById(R.id.ui_tab_picker_item_title)).getText().toString());
        }
        return titles;
    }

    private static RecyclerView loaded(Fragment column, String what) {
        // Takes the fragment's own list by id. The wait then needs at least one row.
        RecyclerView list = column.getView().findViewById(R.id.h_recycler_view);
        Harness.waitFor(what, () -> Columns.count(list) > 0);
        return list;
    }

    @Test
    public void theArrowOpensThePickerWhoseAddedRemovedAndMovedChannelsBecomeTheChannelsAndStay() {
        MainActivity main = startMain();
        // The bottom footer is hidden while the picker is open and shows again once the picker
        // closes.
        View footer = main.findViewById(R.id.rl_tab_bottom);
        tap(main.findViewById(R.id.iv_arrow_down));
        assertEquals(View.VISIBLE, picker(main).getVisibility());
        assertEquals(View.GONE, footer.getVisibility());
        RecyclerView mine = main.findViewById(R.id.ui_tab_picker_active);
        // Arrays.asList has a fixed size, so it is copied into an ArrayList before the edits below
        // add and remove titles.
        List<String> expected = new ArrayList<>(channels(main));
        assertEquals(expected, tiles(mine));

        tap(tile(main, "+ Moments"));
        expected.add("Moments");
        // Edit mode makes a tap on an active tile remove that channel instead of opening it.
        tap(main.findViewById(R.id.ui_tab_picker_edit));
        tap(tile(main, "Live TV"));
        expected.remove("Live TV");
        Lists.move(mine, 0, 2);
        // Mirrors Lists.move(0, 2): the first title is removed, then inserted at index 2 of the
        // shorter list. For example, A,B,C,D becomes B,C,A,D.
        expected.add(2, expected.remove(0));
        assertEquals(expected, tiles(mine));
        // The removed channel returns to the end of the inactive tiles as "+ Live TV".
        assertTrue(Harness.visibleText(main.findViewById(R.id.ui_tab_picker_inactive)).endsWith("+ Live TV\n"));

        tap(main.findViewById(R.id.iv_arrow_down));
        assertEquals(View.GONE, picker(main).getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(expected, channels(main));
        // The added channel's fragment is given column 113 as its CarouselNews argument.
        assertEquals(113, ((CarouselNews) pick(main, "Moments").getArguments().getParcelable("CarouselNews")).getId());

        // The next start (the splash ad the first saved counts down): the saved channels, kept
        // through the server's navigation.
        Harness.destroyActivities();
        // Relaunches the app. Advancing 4500 ms lets the splash ad's countdown finish and start
        // the main screen, which is the next started Intent.
        Harness.launch();
        Harness.advance(4500);
        MainActivity again = channelsShown((MainActivity) Harness.start(Harness.nextStartedActivity()));
        // Waits for the server's navigation to arrive, so the check below shows that the saved
        // order held through it.
        Harness.settle("the server's navigation");
        assertEquals(expected, channels(again));
    }

    @Test
    public void aChannelTappedInThePickerOpensAndTheChannelsStayAsTheyWere() {
        MainActivity main = startMain();
        List<String> before = channels(main);
        tap(main.findViewById(R.id.iv_arrow_down));
        // A tile tapped outside edit mode opens its channel and closes the picker, leaving the
        // channel order as it was.
        tap(tile(main, "Marathon"));
        assertEquals(View.GONE, picker(main).getVisibility());
        assertEquals(before, channels(main));
        // The pager's current item is the tapped channel's position in the strip.
        assertEquals(before.indexOf("Marathon"), ((ViewPager) main.findViewById(R.id.pager_home_news)).getCurrentItem());
        assertEquals(StandIn.titlesOf(112), HomeLayoutsTest.articles(loaded(shownChannel(main), "the channel's items")));
        // Nothing was edited: nothing saved over the server's navigation.
        assertEquals(12, DUtils.getNavigationHandledData(main).getFixeds().size());
    }

    @Test
    public void eachListTemplateAsAChannelListsItsColumnPagesAndOpensItsArticles() {
        MainActivity main = startMain();
        // Goes through CHANNELS in order. Channels added by addAndOpen stay in the strip for the
        // rest of the loop.
        for (Object[] channel : CHANNELS) {
            String title = (String) channel[0];
            long id = (Long) channel[1];
            // A title already in the strip is picked there. Otherwise it is added through the
            // picker first.
            Fragment column = channels(main).contains(title) ? pick(main, title) : addAndOpen(main, title);
            // The first argument of each assertion is the channel title, so a failure names the
            // channel.
            assertEquals(title, id, ((CarouselNews) column.getArguments().getParcelable("CarouselNews")).getId());
            RecyclerView list = loaded(column, title + "'s items");
            List<String> articles = StandIn.titlesOf(id);
            // channel[2] gives how many of the column's own articles the first page leads with.
            // For example, Sections shows 2, then its blocks.
            List<String> firstPage = articles.subList(0, (Integer) channel[2]);
            // The column's own articles first (block templates go on with their blocks).
            assertEquals(title, firstPage, HomeLayoutsTest.articles(list).subList(0, firstPage.size()));

            if ((Boolean) channel[3]) {
                // Clears earlier toasts, so the wait below can only match this page's "No more
                // data".
                ShadowToast.reset();
                Lists.nextPage(column.getView().findViewById(R.id.h_refresh_layout), list);
                // A first page holds ten articles. A column with more gets a second page that
                // completes the list, as News does with 15. A column with ten or fewer gets an
                // empty next page and a toast, and its first page stays as it was.
                if (articles.size() > 10) {
                    Harness.waitFor(title + "'s second page", () -> HomeLayoutsTest.articles(list).size() == articles.size());
                    assertEquals(title, articles, HomeLayoutsTest.articles(list));
                } else {
                    Harness.waitFor(title + "'s empty next page", () -> "No more data".equals(ShadowToast.getTextOfLatestToast()));
                    assertEquals(title, firstPage, HomeLayoutsTest.articles(list).subList(0, firstPage.size()));
                }
            }

            String article = (String) channel[4];
            Intent opened = HomeLayoutsTest.open(list, article);
            // channel[5] is the screen class the article is expected to open in.
            assertEquals(title, ((Class<?>) channel[5]).getName(), opened.getComponent().getClassName());
            assertEquals(title, article, ((com.ixsafen.dznews.mvp.model.entity.main.SimpleNews)
                    opened.getParcelableExtra("SimpleNewsData")).getTitle());
            // Drains anything else the channel started, such as pop-up adverts, so the next
            // channel's open returns its own Intent.
            while (Harness.nextStartedActivity() != null) {
                // the pop-up adverts and pages a channel may open besides
            }
        }
    }

    @Test
    public void aPortalChannelOpensItsColumnsInTheColumnScreen() {
        MainActivity main = startMain();
        // The portal's list shows child columns, read as CarouselNews titles, not articles.
        RecyclerView portal = loaded(addAndOpen(main, "Portal"), "the portal's columns");
        assertEquals(StandIn.childTitles(117), titles(portal));

        // Tapping a child column opens it in NavigatorContentActivity, with its title in the title
        // bar.
        Lists.tap(portal, titles(portal).indexOf("City Council"));
        Intent opened = Harness.nextStartedActivity();
        assertEquals(NavigatorContentActivity.class.getName(), opened.getComponent().getClassName());
        Activity council = Harness.start(opened);
        RecyclerView list = Columns.list(council);
        Harness.waitFor("the column's first page", () -> Columns.count(list) > 0);
        assertTrue(Harness.visibleText(council.findViewById(R.id.h_title_bar)).contains("City Council"));
        // Column 153 pages by three.
        List<String> articles = StandIn.titlesOf(153);
        // Column 153 pages by three, so the first page is titles 0 to 2.
        assertEquals(articles.subList(0, 3), HomeLayoutsTest.articles(list));
        Lists.nextPage(council.findViewById(R.id.h_refresh_layout), list);
        // After the next page the row count equals all of the column's titles.
        Harness.waitFor("the second page", () -> Columns.count(list) == articles.size());
        assertEquals(articles, HomeLayoutsTest.articles(list));
        // Index 3 is the first article of the second page.
        assertEquals(NewsDetailActivity.class.getName(),
                HomeLayoutsTest.open(list, articles.get(3)).getComponent().getClassName());
    }

    private static List<String> titles(RecyclerView columns) {
        List<String> titles = new ArrayList<>();
        // Casts every adapter item to CarouselNews, so a row of any other type would throw a
        // ClassCastException.
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter) columns.getAdapter()).getData()) {
            titles.add(((CarouselNews) item).getTitle());
        }
        return titles;
    }

    @Test
    public void theLiveChannelsListOnlyTheirProgrammesAndVideosWhichTheLiveTvChannelPlaysInItsPlayer() {
        MainActivity main = startMain();
        Fragment liveTv = pick(main, "Live TV");
        // Column 104's list keeps only its programme and video rows, giving the two titles checked
        // below.
        RecyclerView list = loaded(liveTv, "the live TV programmes");
        // Of column 104 only the DNWS502 and DNWS006 rows.
        assertEquals(Arrays.asList("Video: the choir's spring concert", "Live: City TV channel 2"), HomeLayoutsTest.articles(list));
        // The Live TV channel has its own player at the top of the fragment.
        View player = liveTv.getView().findViewById(R.id.videoTop);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Tapping the live row starts no activity, because this channel plays it in its own
        // player.
        Lists.tap(list, 1);
        assertEquals(null, Harness.nextStartedActivity());

        // The "On air" channel lists only the live programme, and tapping it opens
        // LiveMenuDetailActivity.
        RecyclerView onAir = loaded(addAndOpen(main, "On air"), "the programmes on air");
        assertEquals(Arrays.asList("Live: City TV channel 2"), HomeLayoutsTest.articles(onAir));
        assertEquals(LiveMenuDetailActivity.class.getName(),
                HomeLayoutsTest.open(onAir, "Live: City TV channel 2").getComponent().getClassName());
    }

    @Test
    public void aChannelPulledDownAfterItsSecondPageShowsTheFirstPageAgain() {
        MainActivity main = startMain();
        Fragment news = pick(main, "News");
        RecyclerView list = loaded(news, "the first page");
        View refresh = news.getView().findViewById(R.id.h_refresh_layout);
        Lists.nextPage(refresh, list);
        // Fifteen rows means the second page has been appended to the first ten.
        Harness.waitFor("the second page", () -> Columns.count(list) == 15);
        Harness.advance(1000);
        // The list is scrolled back to the top and idled before the pull-down.
        list.scrollToPosition(0);
        Harness.idle();
        Lists.pullDown(refresh);
        // The refresh replaces the list with the first page instead of adding to it, so the count
        // falls back to ten.
        Harness.waitFor("the first page again", () -> Columns.count(list) == 10);
        assertEquals(StandIn.titlesOf(102).subList(0, 10), HomeLayoutsTest.articles(list));
    }

    @Test
    public void theOffersChannelOpensItsPopupAdvertAndShowsItsFloatingAdvert() {
        MainActivity main = startMain();
        Fragment offers = addAndOpen(main, "Offers");
        loaded(offers, "the channel's items");
        // Loading this channel also starts AdvertActivity for its pop-up advert, with the advert's
        // title as an extra.
        Intent popup = Harness.nextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("Night market week", popup.getStringExtra("title"));
        // What the floating advert does is BaseListFragmentTest's.
        assertEquals(View.VISIBLE, offers.getView().findViewById(R.id.template_list_dragImgbtn).getVisibility());
    }

    @Test
    public void aChannelOfAnUnknownTemplateShowsTheUpdatePageWhichOpensTheAppsPage() {
        MainActivity main = startMain();
        Fragment newer = addAndOpen(main, "Newer kind");
        // A column whose template the app does not know is shown by UnsupportFragment.
        assertEquals(UnsupportFragment.class, newer.getClass());
        // The page shows nothing but the update string.
        assertEquals(main.getString(R.string.tabs_unsupported_update) + "\n", Harness.visibleText(newer.getView()));
        newer.getView().findViewById(R.id.upgrade).performClick();
        Intent browser = Harness.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The upgrade button opens an ACTION_VIEW Intent for the test server's origin plus
        // "/page/index.html".
        assertEquals(Uri.parse(Harness.server().origin() + "/page/index.html"), browser.getData());
    }
}
