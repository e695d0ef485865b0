/*
 * A ViewPager whose swiping can be switched off. With canScroll false it neither intercepts nor
 * handles touch events, so pages no longer follow swipes. setTouch only stores isTouch.
 */
package com.ixsafen.dznews.mvp.ui.widget.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UITabViewPager extends ViewPager {
    private boolean isTouch;
    /**
     * Starts true, so the pager swipes normally until setScanScroll(false) is called.
     */
    private boolean canScroll = true;

    public UITabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves touch events to the child pages.
        if (!canScroll)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    public void setTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public void setScanScroll(boolean isCanScroll) {
        this.canScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here ignores the gesture instead of passing it to ViewPager's drag
        // handling.
        if (!canScroll)
            return false;
        return super.onTouchEvent(event);
    }
}
