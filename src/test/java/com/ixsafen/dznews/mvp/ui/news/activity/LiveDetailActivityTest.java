/*
 * Tests the live room screen opened through its ARouter route: its details, report list, player,
 * sharing, and the like and comment operations, against the server's Store. Each test calls
 * start() to launch the app until init has configured both the app and the live module. It then
 * calls openRoom(), which navigates by route, starts the queued intent and waits for the room's
 * reports and status. The server lives for the whole class, so store counts are read before each
 * action and compared after it. Logged-in tests call Civic.logIn() before opening the room.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.R;
import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.NoahLiveUser;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.Store;

/**
 * A live room, opened as the live tab opens it (its route with the room's id), against the
 * stand-in's room 701 (live, comments shown at once).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    /**
     * The default room; openRoom() expects three reports in it.
     */
    private static final long ROOM = 701;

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

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The start: init gives the device its token and points the live module at its address. */
    private static void start() {
        Harness.launch();
        // Waits for all three together, the app's init data, its footer data and the live module's
        // address, since the room is opened only once start returns.
        Harness.waitFor("the start's init", () -> DUtils.getAppInitData(app()) != null
                && DUtils.getMainAppFootDatas() != null && NoahLiveConfigure.getLiveAddressIp() != null);
        Harness.destroyActivities();
    }

    /**
     * Opens the room as TabLiveFragment.onListItemClick does, and waits for its reports and details. (ARouter
     * keeps the context of its first init for the whole JVM, so the test names this test's app.)
     */
    private static LiveDetailActivity openRoom() {
        return openRoom(ROOM, 3);
    }

    private static LiveDetailActivity openRoom(long id, int reports) {
        // navigation(app()) queues the start on this test's application; the intent is taken from
        // there and started by Harness, so the test holds the activity itself.
        ARouter.getInstance().build("/news/LiveDetailActivity").withLong("key_live_id", id).navigation(app());
        Intent opened = Harness.nextStartedActivity();
        assertNotNull(opened);
        LiveDetailActivity room = (LiveDetailActivity) Harness.start(opened);
        Harness.waitFor("the room's reports", () -> reports(room).size() == reports);
        // A non-empty status label is the sign that the room's details have arrived.
        Harness.waitFor("the room's details", () -> ((TextView) room.findViewById(R.id.tv_status)).length() > 0);
        return room;
    }

    /** The reports the room's list holds, in their order. */
    private static List<?> reports(Activity room) {
        RecyclerView list = room.findViewById(R.id.h_recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The report row that shows the text (scrolled into view), or null while there is none. */
    private static View row(Activity room, String text) {
        RecyclerView list = room.findViewById(R.id.h_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (text.equals(((NoahLiveReportEntity) adapter.getData().get(i)).content)) {
                // Header rows come before the data in the adapter, so a data index is shifted by
                // the header count: with one header, data item 0 sits at adapter position 1.
                int position = i + adapter.getHeaderLayoutCount();
                list.scrollToPosition(position);
                Harness.idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** The user the room signs likes and comments with (NoahLiveDetailActivity.mLiveUser). */
    private static NoahLiveUser liveUser(LiveDetailActivity room) {
        try {
            // The field is looked up on the declaring NoahLiveDetailActivity and made accessible,
            // then read from the room; any lookup or access failure becomes an
            // IllegalStateException.
            Field field = NoahLiveDetailActivity.class.getDeclaredField("mLiveUser");
            field.setAccessible(true);
            return (NoahLiveUser) field.get(room);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the row's operation panel and taps one of its operations. */
    private static void operate(Activity room, String report, int operation) {
        // The row is looked up again after idling, so the second tap lands on the row as it is
        // bound once the panel has opened.
        row(room, report).findViewById(R.id.iv_right_tag).performClick();
        Harness.idle();
        row(room, report).findViewById(operation).performClick();
        Harness.idle();
    }

    @Test
    public void theRoomShowsItsDetailsAndReports() {
        start();
        LiveDetailActivity room = openRoom();

        String shown = Harness.visibleText(room.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Dragon boat race, live from the river"));
        assertEquals("Live", ((TextView) room.findViewById(R.id.tv_status)).getText().toString());
        // The room's 1200 participants and this viewer (the other tests' devices may count too).
        String people = ((TextView) room.findViewById(R.id.tv_join_people_num)).getText().toString();
        // With 1200 participants and this viewer the label reads Participants ：1201; the pattern
        // allows up to 1299 for other devices but rejects 1200 itself.
        assertTrue(people, people.matches("Participants ：12\\d\\d") && !people.endsWith("1200"));
        // Newest first, each with its reporter and pictures or video.
        assertEquals("Zhang Wei", ((TextView) row(room, "The city crew wins the first heat by half a length.").findViewById(R.id.tv_name)).getText().toString());
        // Report ids fall down the list, 7103 at data index 0 and 7102 at index 1.
        assertEquals(7103, ((NoahLiveReportEntity) reports(room).get(0)).reportId);
        assertEquals(7102, ((NoahLiveReportEntity) reports(room).get(1)).reportId);
        assertNotNull(row(room, "Watch the start of the first heat.").findViewById(R.id.gsy_videoplayer));
        View pictures = row(room, "The boats are lining up at the start.");
        assertEquals("Li Na", ((TextView) pictures.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.iv_comment_3).getVisibility());

        // The summary becomes visible only after the detail button is tapped.
        room.findViewById(R.id.btn_detail).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_summary).getVisibility());
        assertEquals("Twelve crews race for the city cup.", ((TextView) room.findViewById(R.id.tv_summary)).getText().toString());
    }

    @Test
    public void offWifiTheStreamPlaysOnceTheReaderGoesOn() {
        start();
        LiveDetailActivity room = openRoom();
        LiveGSYVideoPlayer player = room.findViewById(R.id.gsy_player);
        TextView goOn = player.findViewById(R.id.tv_player_alert);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_player_alert).getVisibility());
        assertEquals("Continue", goOn.getText().toString());
        assertFalse(player.isInPlayingState());

        // Tapping Continue starts the stream, and the alert is then hidden as INVISIBLE rather
        // than GONE.
        goOn.performClick();
        Harness.idle();
        assertEquals(LiveGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.ll_player_alert).getVisibility());
    }

    @Test
    public void anEndedRoomShowsItsStateAndHoldsCommentsForReview() {
        start();
        Civic.logIn();
        // Room 702 has a single report, so openRoom waits for one.
        LiveDetailActivity room = openRoom(702, 1);
        // Waiting for the live user makes sure the login has reached the room before the comment
        // is sent.
        Harness.waitFor("the live user", () -> liveUser(room) != null);
        LiveGSYVideoPlayer player = room.findViewById(R.id.gsy_player);
        assertEquals("Ended", ((TextView) room.findViewById(R.id.tv_status)).getText().toString());
        // Not a video room ("type" 1): the player keeps its cover and plays nothing.
        assertEquals(View.GONE, player.findViewById(R.id.ll_player_alert).getVisibility());
        assertFalse(player.isInPlayingState());

        String report = "The winner crossed the line at 2:11:05.";
        // The count is read before acting, so comments left by earlier tests in this class do not
        // matter.
        int comments = Harness.server().store().liveComments().size();
        operate(room, report, R.id.tv_operation_comment);
        ((EditText) room.findViewById(R.id.et_ccontent)).setText("Well run!");
        room.findViewById(R.id.btn_sendComment).performClick();
        Harness.waitFor("the comment on the server", () -> Harness.server().store().liveComments().size() == comments + 1);
        // The new comment is the entry at the old size, and it is stored unapproved.
        assertFalse(Harness.server().store().liveComments().get(comments).approved);
        Harness.waitFor("the review notice", () -> "Comment posted; it shows after review".equals(ShadowToast.getTextOfLatestToast()));
        // Being unapproved, it does not appear under the report.
        assertFalse(Harness.visibleText(row(room, report)).contains("Well run!"));
    }

    @Test
    public void aTappedPictureOpensThePhotoBrowserAtThatPicture() {
        start();
        LiveDetailActivity room = openRoom();

        // iv_comment_2 is the second picture, so the browser opens at zero-based index 1 with all
        // three of the report's pictures.
        row(room, "The boats are lining up at the start.").findViewById(R.id.iv_comment_2).performClick();
        Intent browser = Harness.nextStartedActivity();
        assertEquals(PhotoBrowActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(1, browser.getIntExtra("KEY_IMAGE_INDEX", -1));
        String[] pictures = browser.getStringArrayExtra("KEY_IMAGE_TEXT_LIST");
        assertEquals(3, pictures.length);
        assertEquals(Harness.server().origin() + "/img/r7101-2.png", pictures[1]);
    }

    @Test
    public void theShareIconSharesTheRoomsPage() {
        start();
        LiveDetailActivity room = openRoom();

        ((LiveGSYVideoPlayer) room.findViewById(R.id.gsy_player)).getRightShareIcon().performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        sheet.findViewById(com.ixsafen.dznews.R.id.ui_share_wechat).performClick();
        Harness.idle();
        // The outcome of sharing is checked only through the toast the share sheet leaves.
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedInReadersLikeAndCommentReachTheServerAndShow() {
        start();
        Civic.logIn();
        LiveDetailActivity room = openRoom();
        String report = "The city crew wins the first heat by half a length.";
        // The room asks the app who is logged in (LoginUserData) when it resumes.
        Harness.waitFor("the live user", () -> liveUser(room) != null);

        // Counted before the like, as the server lives for the whole class.
        int likes = Harness.server().store().liveLikes().size();
        operate(room, report, R.id.tv_operation_like);
        Harness.waitFor("the like on the server", () -> Harness.server().store().liveLikes().size() == likes + 1);
        Store.LiveLike like = Harness.server().store().liveLikes().get(likes);
        assertEquals(7103, like.reportId);
        assertEquals("Reader", like.reviewer);
        // The like's userId is stored as a string, so it is compared with "1".
        assertEquals("1", like.userId);
        Harness.waitFor("the liker shown", () -> "Reader".equals(
                ((TextView) row(room, report).findViewById(R.id.tv_like_name)).getText().toString()));

        int comments = Harness.server().store().liveComments().size();
        operate(room, report, R.id.tv_operation_comment);
        // The comment operation opens the room's input layout, and the last check expects it
        // closed again after sending.
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_comment_input_layout).getVisibility());
        ((EditText) room.findViewById(R.id.et_ccontent)).setText("Go city crew!");
        room.findViewById(R.id.btn_sendComment).performClick();
        Harness.waitFor("the comment on the server", () -> Harness.server().store().liveComments().size() == comments + 1);
        Store.LiveComment comment = Harness.server().store().liveComments().get(comments);
        assertEquals(ROOM, comment.liveId);
        assertEquals(7103, comment.reportId);
        assertEquals("Go city crew!", comment.content);
        assertEquals("Reader", comment.reviewer);
        // Room 701 shows comments at once, joining the reviewer's name and the text with the
        // full-width colon ：.
        Harness.waitFor("the comment shown", () -> Harness.visibleText(row(room, report)).contains("Reader：Go city crew!"));
        assertEquals(View.GONE, room.findViewById(R.id.rl_comment_input_layout).getVisibility());
    }

    @Test
    public void withoutLoginALikeOpensTheLoginScreen() {
        start();
        LiveDetailActivity room = openRoom();
        int likes = Harness.server().store().liveLikes().size();
        // Settling first lets the room's login check finish; it queues no screen, so the login
        // intent that follows can come only from the like.
        Harness.settle("the room's question who is logged in");
        assertNull(Harness.nextStartedActivity());

        operate(room, "Watch the start of the first heat.", R.id.tv_operation_like);
        Intent login = Harness.nextStartedActivity();
        assertNotNull(login);
        assertEquals("com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity", login.getComponent().getClassName());
        // The refused like never reaches the server, so the store's count is unchanged.
        assertEquals(likes, Harness.server().store().liveLikes().size());
    }
}
