package com.ixsafen.dznews.mvp.ui.main;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.testing.Harness;

import java.util.function.Predicate;

/**
 * What a reader does with the app's lists in the tests of the main screen's tabs and columns:
 * finds a row, taps it, pulls the list down (refresh) or up (the next page), and moves a tab.
 */
public final class Lists {

    private Lists() {
    }

    /** The data position of the first item the condition picks, or -1. */
    @SuppressWarnings("unchecked")
    public static <T> int find(RecyclerView list, Class<T> type, Predicate<T> condition) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (type.isInstance(item) && condition.test((T) item)) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the row of the data position into view and returns its view. */
    public static View row(RecyclerView list, int dataPosition) {
        int position = dataPosition + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        Harness.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("Row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** Taps the row of the data position. */
    public static void tap(RecyclerView list, int dataPosition) {
        row(list, dataPosition).performClick();
        Harness.idle();
    }

    /**
     * Asks for the next page as a reader does: scrolls the list to its end, or, when the list does
     * not fill the screen, pulls it up and lets go.
     */
    public static void nextPage(View refreshLayout, RecyclerView list) {
        if (list.canScrollVertically(1)) {
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
                Harness.idle();
            }
        } else {
            drag(refreshLayout, -0.6f);
        }
    }

    /** Holds a tab of a grid and drags it onto the place of another, as a finger does. */
    public static void move(RecyclerView tabs, int from, int to) {
        View tab = tabs.getChildAt(from);
        View target = tabs.getChildAt(to);
        long time = SystemClock.uptimeMillis();
        float x = tab.getLeft() + tab.getWidth() / 2f;
        float y = tab.getTop() + tab.getHeight() / 2f;
        float toX = target.getLeft() + target.getWidth() * 0.9f;
        float toY = target.getTop() + target.getHeight() / 2f;
        tabs.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        tab.performLongClick();
        for (int step = 1; step <= 10; step++) {
            tabs.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
            Harness.advance(20);
        }
        tabs.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, toX, toY, 0));
        Harness.advance(500);
    }

    /** Pulls the refresh layout down, past its header's height, and lets go: a refresh. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 2f);
    }

    private static void drag(View view, float part) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() / 2f;
        float to = from + view.getHeight() * part / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x,
                    from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, to, 0));
        Harness.idle();
    }
}
