/*
 * Stands in for SmartRefreshLayout 1.0.x (no registry serves it): a ViewGroup holding an optional
 * header view that implements RefreshHeader and one content view. Pulling the content down past
 * the header's height, or autoRefresh(), refreshes; scrolling a RecyclerView content to its end,
 * pulling the content up at its end, or autoLoadMore(), loads more. The header moves with the
 * content (SpinnerStyle.Translate); there is no footer view.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DURATION = 300;
    private static final float DRAG_RATE = 0.5f;

    protected RefreshState mState = RefreshState.None;

    private RefreshHeader mRefreshHeader;
    private View mContentView;
    private RecyclerView mScrollTarget;
    private int mHeaderHeight = -1;
    private final int mDefaultPullHeight = DensityUtil.dp2px(60);
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final Interpolator mInterpolator = new DecelerateInterpolator();

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mHeaderBackgroundPaint = new Paint();
    private int mHeaderBackgroundColor;

    private final int mTouchSlop;
    private float mTouchStartY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mPullingDown;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public void requestDrawBackgroundForHeader(int backgroundColor) {
            mHeaderBackgroundColor = backgroundColor;
            invalidate();
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canStartLoadMore()) {
                mHandler.post(mLoadMoreAtEnd);
            }
        }
    };

    private final Runnable mLoadMoreAtEnd = new Runnable() {
        @Override
        public void run() {
            if (canStartLoadMore()) {
                startLoading();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshHeader getRefreshHeader() {
        findChildren();
        return mRefreshHeader;
    }

    // The header is the first child that implements RefreshHeader, the content the first other one.
    private void findChildren() {
        RefreshHeader header = null;
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header != mRefreshHeader) {
            mRefreshHeader = header;
            mHeaderHeight = -1;
        }
        if (content != mContentView || mScrollTarget == null) {
            mContentView = content;
            RecyclerView target = findRecyclerView(content);
            if (target != mScrollTarget) {
                setScrollTarget(target);
            }
        }
    }

    private static RecyclerView findRecyclerView(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (root != null) {
            queue.add(root);
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private void setScrollTarget(RecyclerView target) {
        if (mScrollTarget != null) {
            mScrollTarget.removeOnScrollListener(mScrollListener);
        }
        mScrollTarget = target;
        if (target != null) {
            target.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == headerView()) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        View header = headerView();
        if (header != null) {
            int headerWidthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            if (mHeaderHeight < 0) {
                // The header's height is taken once, from its own layout height or its content.
                LayoutParams params = header.getLayoutParams();
                int heightSpec = params != null && params.height >= 0
                        ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                header.measure(headerWidthSpec, heightSpec);
                mHeaderHeight = header.getMeasuredHeight();
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, extendHeight());
            }
            header.measure(headerWidthSpec, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View header = headerView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            child.setTranslationY(mSpinner);
        }
    }

    private View headerView() {
        return mRefreshHeader == null ? null : mRefreshHeader.getView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mHeaderBackgroundColor != 0 && mSpinner > 0) {
            mHeaderBackgroundPaint.setColor(mHeaderBackgroundColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner, mHeaderBackgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        cancelAnimator();
        if (mState == RefreshState.RefreshFinish) {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    // The pull (in pixels) at which letting go refreshes or loads.
    private int refreshHeight() {
        return mHeaderHeight > 0 ? mHeaderHeight : mDefaultPullHeight;
    }

    private int extendHeight() {
        return refreshHeight();
    }

    // ---- state ----

    private boolean isIdle() {
        return mState == RefreshState.None || mState == RefreshState.RefreshFinish;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && isIdle() && !mDragging;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        animSpinner(mHeaderHeight > 0 ? mHeaderHeight : 0, 0, mInterpolator, DURATION);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, refreshHeight(), extendHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoading() {
        setState(RefreshState.Loading);
        // Unlike the library, which keeps its footer open at the footer's height while loading,
        // this stub moves the content straight back to 0 when loading starts, so nothing on screen
        // marks the load in progress.
        if (mSpinner != 0) {
            animSpinner(0, 0, mInterpolator, DURATION);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    // ---- spinner (the content's offset: > 0 pulled down, < 0 pulled up) ----

    private void moveSpinner(int spinner, boolean pulling) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        if (mRefreshHeader != null && (spinner > 0 || !pulling)) {
            int height = refreshHeight();
            float percent = Math.max(spinner, 0) * 1f / height;
            if (pulling) {
                mRefreshHeader.onPulling(percent, Math.max(spinner, 0), height, extendHeight());
            } else {
                mRefreshHeader.onReleasing(percent, Math.max(spinner, 0), height, extendHeight());
            }
        }
        invalidate();
    }

    /**
     * Moves the content (and header) to the given offset. When it gets there after a finished
     * refresh (offset 0, state RefreshFinish) the state goes back to None.
     */
    protected ValueAnimator animSpinner(int spinner, int startDelay, Interpolator interpolator, int duration) {
        cancelAnimator();
        if (mSpinner == spinner) {
            onSpinnerSettled();
            return null;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, spinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mAnimator == animation) {
                    moveSpinner((Integer) animation.getAnimatedValue(), false);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                    onSpinnerSettled();
                }
            }
        });
        mAnimator = animator;
        animator.start();
        return animator;
    }

    private void cancelAnimator() {
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void onSpinnerSettled() {
        if (mSpinner == 0 && mState == RefreshState.RefreshFinish) {
            setState(RefreshState.None);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || !isIdle()) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mEnableRefresh && isIdle() && !mDragging) {
                    setState(RefreshState.RefreshReleased);
                    startRefreshing();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canStartLoadMore()) {
            return false;
        }
        mHandler.post(mLoadMoreAtEnd);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
            return this;
        }
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
        setState(RefreshState.RefreshFinish);
        Runnable close = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.RefreshFinish) {
                    animSpinner(0, 0, mInterpolator, DURATION);
                }
            }
        };
        if (delay > 0) {
            mHandler.postDelayed(close, delay);
        } else {
            close.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    // ---- pulling ----

    private boolean canContentScrollUp() {
        View target = mScrollTarget != null ? mScrollTarget : mContentView;
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = mScrollTarget != null ? mScrollTarget : mContentView;
        if (!mEnableLoadMore || target == null || target.canScrollVertically(1)) {
            return false;
        }
        return mEnableLoadMoreWhenContentNotFull || target.canScrollVertically(-1);
    }

    // Starts a drag once the finger has moved past the touch slop in a direction the content
    // cannot scroll any further.
    private boolean startDragIfPulled(float y) {
        if (mState != RefreshState.None) {
            return false;
        }
        float dy = y - mTouchStartY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScrollUp()) {
            mPullingDown = true;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mPullingDown = false;
        } else {
            return false;
        }
        cancelAnimator();
        mDragging = true;
        mDragStartY = mTouchStartY + (mPullingDown ? mTouchSlop : -mTouchSlop);
        setState(mPullingDown ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfPulled(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDragStartY) * DRAG_RATE);
                int limit = refreshHeight() * 2;
                int height = refreshHeight();
                if (mPullingDown) {
                    int spinner = Math.min(Math.max(offset, 0), limit);
                    moveSpinner(spinner, true);
                    setState(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int spinner = Math.max(Math.min(offset, 0), -limit);
                    moveSpinner(spinner, true);
                    setState(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            if (mRefreshHeader != null) {
                mRefreshHeader.onReleased(this, refreshHeight(), extendHeight());
            }
            startRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            setState(RefreshState.None);
            animSpinner(0, 0, mInterpolator, DURATION);
        }
    }
}
