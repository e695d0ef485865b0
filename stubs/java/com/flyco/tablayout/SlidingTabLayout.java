// Replacement for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), which no registry here serves.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs bound to a ViewPager: one tab per page, titled by the adapter's
 * getPageTitle. Tapping a tab shows its page; a page change selects its tab, scrolls it into the
 * middle and moves the indicator line under it. A layout may set its colours (tl_textSelectColor,
 * tl_textUnselectColor, tl_indicator_color).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    private int mTextSelectColor = 0xFFFFFFFF;
    private int mTextUnselectColor = 0xAAFFFFFF;
    private int mIndicatorColor = 0xFFFFFFFF;
    private final int mIndicatorHeight;
    private final int mTabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = dp2px(2);
        mTabPadding = dp2px(10);
        if (attrs != null) {
            // Only these three colours are read from the layout here. The library's other tl_
            // attributes, such as tl_indicator_height, tl_tab_padding and tl_textsize, are
            // ignored, and the fixed 2 dp, 10 dp and 14 sp apply instead.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
            mTextSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, mTextSelectColor);
            mTextUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, mTextUnselectColor);
            mIndicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, mIndicatorColor);
            a.recycle();
        }
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager, whose adapter must already be set, and builds the tabs from it. */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter, e.g. after its pages changed. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            mTabsContainer.addView(createTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabStyles();
        post(this::scrollToCurrentTab);
    }

    private View createTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i))
                    .setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (isSmoothScrollingEnabled()) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        mIndicatorPaint.setColor(mIndicatorColor);
        int left = mTabsContainer.getLeft() + tab.getLeft() + mTabPadding;
        int right = mTabsContainer.getLeft() + tab.getRight() - mTabPadding;
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    /**
     * This is empty here, so the indicator and the scroll move only once a page is selected. The
     * library's SlidingTabLayout follows the swipe offset in this callback, sliding the indicator
     * between tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
