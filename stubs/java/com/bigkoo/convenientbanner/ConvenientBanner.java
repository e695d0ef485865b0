// Replacement for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a pager whose pages come from a list, each built by a {@link Holder} that the creator
 * makes, and a row of indicator dots (child {@code R.id.loPageTurningPoint}) at the bottom. It can
 * turn the pages by itself at a fixed interval, wrapping from the last page to the first; a touch
 * holds the turning until the finger lifts.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private CBLoopViewPager mViewPager;
    private LinearLayout mPointLayout;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private int[] mPageIndicatorId;
    private long mAutoTurningTime;
    private boolean mTurning;
    private boolean mCanTurn;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning) {
                int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
                if (count > 0) {
                    // Turning wraps here by jumping straight from the last page back to page 0.
                    // The library's loop pager instead keeps moving forward through repeated
                    // copies of the pages.
                    mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                }
                postDelayed(this, mAutoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new CBLoopViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointLayout = new LinearLayout(context);
        mPointLayout.setId(R.id.loPageTurningPoint);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        int margin = dp2px(10);
        pointParams.setMargins(margin, margin, margin, margin);
        addView(mPointLayout, pointParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /** Sets the pages: one per item of the list, each built by a holder the creator makes. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mPageIndicatorId != null) {
            setPageIndicator(mPageIndicatorId);
        }
        return this;
    }

    /** Shows one dot per page: {@code page_indicatorId[0]} for the others, [1] for the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] page_indicatorId) {
        mPageIndicatorId = page_indicatorId;
        mPointLayout.removeAllViews();
        mPointViews.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 0);
            mPointViews.add(point);
            mPointLayout.addView(point);
        }
        updatePoints(mViewPager.getCurrentItem());
        return this;
    }

    private void updatePoints(int current) {
        if (mPageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mPointLayout.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mPointLayout.setLayoutParams(params);
        return this;
    }

    public void setPointViewVisible(boolean visible) {
        mPointLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether a finger can swipe the pages. */
    public void setManualPageable(boolean manualPageable) {
        mViewPager.setCanScroll(manualPageable);
    }

    /** Rebuilds the pages and the dots from the current list. */
    public void notifyDataSetChanged() {
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
        if (mPageIndicatorId != null) {
            setPageIndicator(mPageIndicatorId);
        }
    }

    /** Turns to the next page every {@code autoTurningTime} ms until {@link #stopTurning()}. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        removeCallbacks(mAdSwitchTask);
        mCanTurn = true;
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        // This stub's stopTurning also clears mCanTurn, so a later finger lift does not start the
        // turning again. In the library, stopTurning leaves that flag set, and the next ACTION_UP
        // restarts the turning.
        mCanTurn = false;
        pauseTurning();
    }

    private void pauseTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public CBLoopViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (mCanTurn) {
                startTurning(mAutoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (mCanTurn) {
                pauseTurning();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mAdSwitchTask);
            postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
