/*
 * Extends the banner carousel so a scrolling parent stops taking over its gestures, and so its
 * page indicator can be moved. After setParentView supplies that parent, each of the three touch
 * hooks asks it to stop intercepting for any event that is neither a press nor a release, such as
 * a move. The event is then passed on unchanged. Each constructor runs init, which looks up the
 * indicator container once, and setPageIndicatorAlign later rewrites that container's
 * RelativeLayout rules.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;

/**
 * 此类描述的是:ad controller view
 */
public class CusConvenientBanner<T> extends ConvenientBanner {

    /**
     * Parent that is asked to stop intercepting; while it is null, touch handling is plain banner
     * behaviour.
     */
    private ViewGroup mView;
    private ViewGroup loPageTurningPoint;

    public CusConvenientBanner(Context context) {
        super(context);
        init();
    }

    public void setParentView(ViewGroup view) {
        mView = view;
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CusConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs after the superclass constructor, so the indicator container is looked up among the
     * views that constructor already built; setPageIndicatorAlign relies on this lookup.
     */
    private void init() {
        loPageTurningPoint = findViewById(R.id.loPageTurningPoint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and up events skip the request; every other action sets the disallow flag on the
        // parent before normal dispatch.
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mView != null && ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_DOWN) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Exactly one of the three horizontal rules gets -1 (RelativeLayout.TRUE) and the other two
     * get 0, which clears any earlier alignment. For example, CENTER_HORIZONTAL with 20 gives left
     * 0, right 0, center TRUE and a 20 px bottom margin; an align matching none of the three
     * clears all three rules.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align, int bottomMargin) {
        RelativeLayout.LayoutParams pageParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
        pageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? -1 : 0);
        pageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? -1 : 0);
        pageParams.addRule(RelativeLayout.CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? -1 : 0);
        pageParams.bottomMargin = bottomMargin;
        // Setting the params again triggers a new layout pass, so the new alignment and margin are
        // applied.
        loPageTurningPoint.setLayoutParams(pageParams);

        return this;
    }

}
