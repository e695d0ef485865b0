/*
 * Builds a minimal subclass of HBaseRecyclerViewActivity under Robolectric and drives its refresh
 * layout with autoRefresh and autoLoadMore. It then checks the page counter and the refresh flag
 * that the base keeps. The listeners behind each gesture run only once the main looper is idled,
 * so every check comes after idle().
 */
package com.dravator.xinhuasdk.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paging that the list screens rest on, through the refresh layout's own gestures. The
 * manifest names the app's EDApp, which this test does without: the SDK's HBaseApplication gives
 * the bases their AppComponent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HBaseApplication.class)
public class HBaseRecyclerViewActivityTest {

    /** A list screen with nothing but the base's paging. */
    public static class ListActivity extends HBaseRecyclerViewActivity<IPresenter> {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so views created during the base's onCreate
            // pick it up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * Left empty, so nothing is injected into this screen.
         */
        @Override
        public void setupActivityComponent(AppComponent appComponent) {
        }

        @Override
        protected BaseQuickAdapter getRecyclerAdapter() {
            // A plain one-line adapter, since the paging under test does not depend on what the
            // rows show.
            return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(android.R.id.text1, item);
                }
            };
        }
    }

    private ListActivity activity;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, which is where the refresh layout's gestures
        // reach the base.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreTakesTheNextPageAndRefreshGoesBackToTheFirst() {
        // A new screen starts on page 1 in refresh state.
        assertEquals(1, activity.mPage);
        assertTrue(activity.isRefresh);

        assertTrue(activity.mRefreshLayout.autoLoadMore());
        idle();
        assertEquals(2, activity.mPage);
        assertFalse(activity.isRefresh);
        // Each load is finished before the next autoLoadMore, which then takes the page from 2 to
        // 3.
        activity.mRefreshLayout.finishLoadMore();
        activity.mRefreshLayout.autoLoadMore();
        idle();
        assertEquals(3, activity.mPage);
        activity.mRefreshLayout.finishLoadMore();

        // A refresh resets the page to 1, whatever page was reached.
        assertTrue(activity.mRefreshLayout.autoRefresh());
        idle();
        assertEquals(1, activity.mPage);
        assertTrue(activity.isRefresh);
    }

    @Test
    public void modeTurnsRefreshAndLoadMoreOnAndOff() {
        // TOP allows only refresh, BOTTOM only load more, and NONE neither. A disabled gesture
        // makes its auto call return false.
        activity.setRecylerMode(RecyclerMode.TOP);
        assertFalse(activity.mRefreshLayout.autoLoadMore());
        assertTrue(activity.mRefreshLayout.autoRefresh());
        idle();
        // Finished before the mode changes, so the next gesture is not blocked by a refresh still
        // running.
        activity.mRefreshLayout.finishRefresh();
        idle();

        activity.setRecylerMode(RecyclerMode.BOTTOM);
        assertFalse(activity.mRefreshLayout.autoRefresh());
        assertTrue(activity.mRefreshLayout.autoLoadMore());
        idle();
        activity.mRefreshLayout.finishLoadMore();

        activity.setRecylerMode(RecyclerMode.NONE);
        assertFalse(activity.mRefreshLayout.autoRefresh());
        assertFalse(activity.mRefreshLayout.autoLoadMore());
    }
}
