/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout. initView inflates a layout with a
 * state label, an image and a progress icon, centers it, and pins a hidden 35 dp tips bar to the
 * bottom. The refresh layout drives the label through onStateChanged during the drag and through
 * onFinish at the end. The progress icon spins on its own animator, which is tied to window attach
 * and detach. Callers can show a message in the tips bar with showTips and remove it half a second
 * later with hideTips.
 */
package com.ixsafen.dznews.mvp.ui.widget.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

/**
 * @Filename HomeHeader
 * 
 * @Description 自定义Header
 */

public class HomeHeader extends RelativeLayout implements RefreshHeader {

    /**
     * The label texts are public and non-final, so assigning new strings before a header is built
     * changes what later headers show. initView reads the pull-down text at construction, and the
     * state callbacks read the texts on each change.
     */
    public static String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_RELEASE = "松开立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private TextView mHeaderText;
    private ImageView mImageView;
    private ImageView mProgressView;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    /**
     * onFinish returns this as the time in ms the refresh layout waits before closing the header.
     * At 0 the header closes right after the finish text is set.
     */
    protected int mFinishDuration = 0;
    /**
     * Zero means no color was chosen, and onInitialized then requests no header background. A
     * fully transparent color therefore cannot be picked this way.
     */
    @ColorInt
    private int mBgColor = 0;
    @ColorInt
    private int mFontColor = 0;
    private String mSkinDragDownImg;

    private TextView mTipsText;
    private int tipsHeight = 0;
    private RefreshKernel mRefreshKernel;
    private ObjectAnimator animator;

    public HomeHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Converts 35 dp to pixels for the current screen density, e.g. 105 px at a density of 3.
        tipsHeight = new DensityUtil().dip2px(35);
        // The layout is inflated with no parent, so its own root params are dropped. The params
        // built below give it full width and wrapped height, centered in the header.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.view_refresh_header, null, false);
        mHeaderText = root.findViewById(R.id.tv_refresh_state);
        mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
        mImageView = root.findViewById(R.id.iv_refresh_image);
        mProgressView = root.findViewById(R.id.iv_refresh_progress);
        RelativeLayout.LayoutParams lpHeaderLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeaderLayout.addRule(CENTER_IN_PARENT);
        addView(root, lpHeaderLayout);

        // The tips bar is built in code and stays hidden until showTips. Its height is fixed into
        // its layout params at this point.
        mTipsText = new TextView(context);
        mTipsText.setBackgroundColor(0xffE2EBF6);
        mTipsText.setTextColor(getResources().getColor(R.color.tab_text_focus));
        mTipsText.setGravity(Gravity.CENTER);
        mTipsText.setTextSize(16);
        mTipsText.setVisibility(GONE);
        RelativeLayout.LayoutParams lpTipsLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, tipsHeight);
        lpTipsLayout.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipsText, lpTipsLayout);


        // In the layout editor preview the header shows the refreshing label instead of the
        // pull-down one.
        if (isInEditMode()) {
            mHeaderText.setText(REFRESH_HEADER_REFRESHING);
        }

        // The image is loaded through ImageLoader only when mSkinDragDownImg holds text; otherwise
        // the image view is removed from layout.
        if (TextUtils.isEmpty(mSkinDragDownImg)) {
            mImageView.setVisibility(GONE);
        } else {
            mImageView.setVisibility(VISIBLE);
            ImageLoader.with(getContext())
                    .load(mSkinDragDownImg)
                    .into(mImageView);
        }

        // Zero means unset here, as for the background. A set font color tints both the label and
        // the spinner; otherwise only the spinner gets the default refresh color and the label
        // keeps its layout color.
        if (mFontColor != 0) {
            mHeaderText.setTextColor(mFontColor);
            mProgressView.setColorFilter(mFontColor);
        } else {
            mProgressView.setColorFilter(context.getResources().getColor(R.color.refresh_default_color));
        }

        // The spinner turns once every 2000 ms at constant speed. It starts at construction
        // whatever the refresh state, stops when the header leaves the window and starts again
        // when it comes back.
        animator = ObjectAnimator.ofFloat(mProgressView, "rotation", 0.0F, 360.0F);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2000);
        animator.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the animator is already running from construction. The check only
        // restarts it after a detach has cancelled it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the endless rotation while the view is out of the window.
        animator.cancel();
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The kernel is kept for later use. A background is requested only when a nonzero color
        // was set.
        mRefreshKernel = kernel;
        if (mBgColor != 0) {
            mRefreshKernel.requestDrawBackgroundForHeader(mBgColor);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so onHorizontalDrag has nothing to do.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Sets the final label. Any state not listed in onStateChanged leaves this text in place.
        if (success) {
            mHeaderText.setText(REFRESH_HEADER_FINISH);
        } else {
            mHeaderText.setText(REFRESH_HEADER_FAILED);//更新完成(失败)
        }
        return this.mFinishDuration;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the header moves with the pull instead of staying fixed behind the content.
        return this.mSpinnerStyle;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // Maps each refresh state to a label. None and PullDownToRefresh share the pull text, and
        // Refreshing and RefreshReleased share the refreshing text. States without a case keep the
        // current text, such as the finish text set by onFinish.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
                break;
            case Refreshing:
            case RefreshReleased:
                mHeaderText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Loading:
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
                break;
        }
    }


    public void showTips(String text) {
        // Shows the bar at once and replaces its text on each call.
        mTipsText.setVisibility(VISIBLE);
        mTipsText.setText(text);
    }

    public void hideTips() {
        // Hiding waits 500 ms so the tip stays readable. A showTips call made within that window
        // is still hidden when the delayed runnable runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mTipsText.setVisibility(GONE);
            }
        }, 500);
    }

    /**
     * Returns the height the bar got at construction, or the value last passed to setTipsHeight.
     */
    public int getTipsHeight() {
        return tipsHeight;
    }

    public void setTipsHeight(int tipsHeight) {
        this.tipsHeight = tipsHeight;
    }
}
