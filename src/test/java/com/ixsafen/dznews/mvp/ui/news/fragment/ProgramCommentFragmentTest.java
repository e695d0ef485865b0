/*
 * Drives the live programme's chat tab against the local test server. It checks that a logged-in
 * reader's comment shows in the list and is stored against programme 1007, that a reply carries
 * the id of the comment it answers, and that a guest is sent to the phone login instead. Each test
 * gets its own server and session in startServer. stopServer destroys the activities before the
 * server stops. openChat is the shared path: open the programme, switch the pager to its second
 * page, find the comment fragment's view, and wait until its empty layout reports no data.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.testing.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.Store;

/**
 * The live TV programme's chat (ProgramCommentFragment, the second tab of LiveMenuDetailActivity)
 * works as an article's comments do: on programme 1007, which has no comments yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramCommentFragmentTest {

    /**
     * Used both to open the programme and as the contentId that the stored comment must carry.
     */
    private static final long PROGRAMME = 1007;

    @Before
    public void startServer() {
        Harness.startServer();
        Session.started();
    }

    @After
    public void stopServer() {
        // Activities are destroyed before the server stops, while any request they still hold can
        // finish against a live server.
        Harness.destroyActivities();
        Harness.stopServer();
    }

    /** The programme opened as a list opens it, on its chat tab. */
    private static View openChat() {
        // Items.news builds the list item for the id, and Items.open starts its detail screen the
        // way a list tap would.
        Activity programme = Items.open(Items.news(PROGRAMME));
        ((ViewPager) programme.findViewById(R.id.viewpager_content_view)).setCurrentItem(1);
        // Runs the queued work so the pager's switch to page 1 creates the chat fragment and its
        // view before the fragments are searched.
        Harness.idle();
        // Stays null if no ProgramCommentFragment is attached, which the assertion below reports
        // as "the chat tab".
        View chat = null;
        // The loop keeps the last matching fragment's view; getView is null until the fragment's
        // view exists.
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) programme)
                .getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgramCommentFragment) {
                chat = fragment.getView();
            }
        }
        assertNotNull("the chat tab", chat);
        EmptyLayout empty = chat.findViewById(R.id.emptyLayout);
        // NODATA is only reached once the chat request has been answered with no comments, so this
        // waits on the network rather than on a fixed idle.
        Harness.waitFor("the empty chat", () -> empty.getErrorState() == EmptyLayout.NODATA);
        Harness.settle("the user check that went out with the list");
        return chat;
    }

    @Test
    public void aCommentInTheChatAppearsInTheListAndOnTheServer() {
        // Logging in before the tab opens is what makes the bottom bar open the input instead of
        // the login screen.
        Session.loginAsReader();
        View chat = openChat();
        // Tapping the bottom bar brings up the comment input view inside the same chat view.
        chat.findViewById(R.id.rlBottomComment).performClick();
        UICommentInputView input = chat.findViewById(R.id.uiCommentView);
        ((EditText) input.findViewById(R.id.etComment)).setText("What is on after the news?");
        // ibtnRight is the input's send button; the text in etComment is what gets posted.
        input.findViewById(R.id.ibtnRight).performClick();

        RecyclerView list = chat.findViewById(R.id.h_recycler_view);
        // A count of 1 is the new comment alone, because the programme's chat opened empty.
        Harness.waitFor("the comment in the chat", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, chat.findViewById(R.id.emptyLayout).getVisibility());
        List<Store.Comment> comments = Harness.server().store().comments();
        // The last stored comment is taken as the one just posted.
        Store.Comment posted = comments.get(comments.size() - 1);
        assertEquals(PROGRAMME, posted.contentId);
        assertEquals("What is on after the news?", posted.text);
        // Lets the list lay out its row before child 0 is read.
        Harness.idle();
        assertEquals("What is on after the news?", ((TextView) list.getChildAt(0).findViewById(R.id.tvComent)).getText().toString());

        // A reply names the comment it answers.
        list.getChildAt(0).performClick();
        // Tapping the row opens a popup; tapping its content turns the same input into a reply to
        // that row's comment.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ((EditText) input.findViewById(R.id.etComment)).setText("The weather.");
        input.findViewById(R.id.ibtnRight).performClick();
        // The reply is the one stored comment beyond the count read after the first post.
        Harness.waitFor("the reply on the server", () -> Harness.server().store().comments().size() == comments.size() + 1);
        // The new entry sits at index comments.size(), right after the first comment.
        assertEquals(posted.id, Harness.server().store().comments().get(comments.size()).replyId);
    }

    @Test
    public void withoutLoginTheChatOpensTheLoginScreen() {
        View chat = openChat();
        // Without loginAsReader, the same tap starts the login screen instead of opening the
        // input.
        chat.findViewById(R.id.rlBottomComment).performClick();
        // nextStartedActivity returns the intent the app tried to start, or null if it started
        // none.
        Intent login = Harness.nextStartedActivity();
        assertNotNull(login);
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
