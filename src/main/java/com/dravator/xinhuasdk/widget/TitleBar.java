/*
 * Builds the bar's three children in code inside a RelativeLayout: the title fills the whole bar
 * and is kept centred by equal side padding, while the two buttons sit over its ends. The buttons
 * start gone, and each setter that gives them content makes them visible; listeners can be set
 * before or after, since they do not change visibility.
 */
package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * The title bar of the title bases: a left button (an image), a centred title and a right button
 * (text, an image, or both). The buttons stay hidden until something is set on them.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView mLeftBtn;
    private final TextView mTitle;
    private final TextView mRightBtn;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of padding around the left image and at the sides of the right button.
        int padding = dp(12);
        setBackgroundColor(ContextCompat.getColor(context, R.color.h_title_bar_background));

        mLeftBtn = new ImageView(context);
        mLeftBtn.setPadding(padding, padding, padding, padding);
        mLeftBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftBtn.setVisibility(GONE);
        // Full bar height, so the whole strip at the left edge is the button's tap area.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftBtn, leftParams);

        mRightBtn = new TextView(context);
        mRightBtn.setGravity(Gravity.CENTER);
        mRightBtn.setPadding(padding, 0, padding, 0);
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightBtn.setTextColor(ContextCompat.getColor(context, R.color.h_title_text));
        mRightBtn.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightBtn, rightParams);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setMaxLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.h_title_text));
        // 56dp on both sides keeps the text off the buttons and centred whatever buttons are
        // shown, and a longer title is cut with an ellipsis; e.g. 168 px a side at density 3.
        mTitle.setPadding(dp(56), 0, dp(56), 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
        // Added last, the full-size title would lie above the buttons; made non-clickable and sent
        // behind by the two bringToFront calls, it leaves taps to them.
        mTitle.setClickable(false);
        mLeftBtn.bringToFront();
        mRightBtn.bringToFront();
    }

    private int dp(float value) {
        // The cast truncates: 12dp at density 1.5 is 18 px, and 56dp at density 1.33 is 74.48, so
        // 74.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setLeftBtnOnlyImage(int resId) {
        mLeftBtn.setImageResource(resId);
        mLeftBtn.setVisibility(VISIBLE);
    }

    /**
     * Only sets the listener; the button stays hidden until setLeftBtnOnlyImage is called.
     */
    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
    }

    /**
     * Shows the right button with the text (none when null) and the image (none when 0).
     */
    public void setRightBtn(String text, int imageRes, View.OnClickListener listener) {
        mRightBtn.setText(text);
        // The image goes left of the text; resource 0 clears it.
        mRightBtn.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
        mRightBtn.setOnClickListener(listener);
        mRightBtn.setVisibility(VISIBLE);
    }

    public void setRightBtnOnlyText(String text) {
        // Keeps any listener set before; only the image is removed.
        mRightBtn.setText(text);
        mRightBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mRightBtn.setVisibility(VISIBLE);
    }

    public void setRightBtnOnClickListen(View.OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
    }

    public void setRightBtnTextColor(int color) {
        mRightBtn.setTextColor(color);
    }
}
