/*
 * Each setter stores its value and calls showState, which rebuilds the spinner, image and text
 * from mErrorState and the stored strings. Values may therefore be set in any order, except the
 * error message, which setErrorType for states 1 and 3 wipes. The children are built in code in
 * the constructor, and the tap filter reads mErrorState at tap time.
 */
package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

/**
 * Covers a screen's content while it loads, when loading failed or when there is nothing to show.
 * setErrorType picks the state: NETWORK_ERROR (1) an error image and message, NETWORK_LOADING (2)
 * a spinner, NODATA_ENABLE_CLICK (3) the no-data image with the error message, HIDE_LAYOUT (4)
 * gone, NODATA (5) the no-data image and text. A tap in states 1, 3 and 5 goes to the listener
 * set with setOnLayoutClickListener. It shows the loading state when first made visible.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA_ENABLE_CLICK = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA = 5;

    private final ProgressBar mProgressBar;
    private final ImageView mImageView;
    private final TextView mTextView;

    /**
     * Starting state; the constructor's showState draws it, so a new layout shows the spinner.
     */
    private int mErrorState = NETWORK_LOADING;
    private String mErrorMessage;
    private String mNoDataContent;
    private int mNoDataDrawable = R.drawable.h_ic_empty_no_data;
    private OnClickListener mLayoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable, so taps on the cover are consumed here instead of reaching the content
        // beneath.
        setClickable(true);
        // A background given in XML is kept; the default colour only fills in when none was set.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.h_empty_background));
        }
        // 96dp in pixels for the image's width and height; the text's padding is a sixth of it,
        // e.g. 192 and 32 px at density 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.h_empty_text));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = size / 6;
        mTextView.setPadding(padding, padding, padding, padding);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Installed on the view itself; a later setOnClickListener on this view would replace this
        // filter, so callers use setOnLayoutClickListener.
        super.setOnClickListener(v -> {
            if (mLayoutClickListener != null && mErrorState != NETWORK_LOADING && mErrorState != HIDE_LAYOUT) {
                mLayoutClickListener.onClick(v);
            }
        });
        showState();
    }

    public void setErrorType(int type) {
        mErrorState = type;
        // A message from an earlier error must not carry over, so setErrorMessage has to follow
        // setErrorType, not precede it.
        if (type == NETWORK_ERROR || type == NODATA_ENABLE_CLICK) {
            mErrorMessage = null;
        }
        // Only HIDE_LAYOUT hides the view; every other type, loading included, shows it.
        setVisibility(type == HIDE_LAYOUT ? View.GONE : View.VISIBLE);
        showState();
    }

    public int getErrorState() {
        return mErrorState;
    }

    /**
     * The message of the error states (1 and 3), until the next setErrorType.
     */
    public void setErrorMessage(String message) {
        mErrorMessage = message;
        showState();
    }

    /**
     * Used only by NODATA; unlike the error message, setErrorType leaves it in place.
     */
    public void setNoDataContent(String content) {
        mNoDataContent = content;
        showState();
    }

    public void setDrawableNoData(int resId) {
        mNoDataDrawable = resId;
        showState();
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    private void showState() {
        // HIDE_LAYOUT draws like loading, so the hidden view holds the spinner and the loading
        // text.
        boolean loading = mErrorState == NETWORK_LOADING || mErrorState == HIDE_LAYOUT;
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mImageView.setVisibility(loading ? View.GONE : View.VISIBLE);
        switch (mErrorState) {
            case NETWORK_ERROR:
                mImageView.setImageResource(R.drawable.h_ic_empty_error);
                mTextView.setText(mErrorMessage != null ? mErrorMessage : getContext().getString(R.string.h_network_error));
                break;
            case NODATA_ENABLE_CLICK:
                mImageView.setImageResource(mNoDataDrawable);
                mTextView.setText(mErrorMessage != null ? mErrorMessage : getContext().getString(R.string.h_no_data));
                break;
            case NODATA:
                mImageView.setImageResource(mNoDataDrawable);
                // NODATA ignores the error message; only its own content or the default no-data
                // text appear.
                mTextView.setText(mNoDataContent != null ? mNoDataContent : getContext().getString(R.string.h_no_data));
                break;
            default:
                mTextView.setText(R.string.h_loading);
                break;
        }
    }
}
