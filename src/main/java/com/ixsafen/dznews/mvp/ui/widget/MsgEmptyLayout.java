/*
 * Keeps one current error type and redraws a progress bar, an image and a text line from it in
 * setErrorType. The no-data image and text are stored, so they survive switching to loading or
 * error and back; their setters change the screen only while a no-data type is showing. Every type
 * other than 1, 2 and 4 is drawn as no data.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * Empty and error state of the message lists. Error types: 1 network error, 2 loading, 3 no data
 * (tappable), 4 hidden, 5 no data. A tap in types 1, 3 and 5 goes to the layout click listener.
 * The no-data text may hold simple HTML.
 */
public class MsgEmptyLayout extends LinearLayout {

    /**
     * Only these three types get their own handling; 3, 5 and any other value fall through to the
     * no-data branch.
     */
    private static final int NETWORK_ERROR = 1;
    private static final int NETWORK_LOADING = 2;
    private static final int HIDE_LAYOUT = 4;

    private final ImageView ivImage;
    private final ProgressBar pbLoading;
    private final TextView tvText;
    /**
     * Starts in loading, so a new layout shows the progress bar until a caller sets a type.
     */
    private int mErrorType = NETWORK_LOADING;
    private int mDrawableNoData = R.mipmap.ic_page_empty;
    private String mNoDataContent;
    private OnClickListener mLayoutClickListener;

    public MsgEmptyLayout(Context context) {
        this(context, null);
    }

    public MsgEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.ui_msg_empty_layout, this, true);
        ivImage = (ImageView) findViewById(R.id.ui_msg_empty_image);
        pbLoading = (ProgressBar) findViewById(R.id.ui_msg_empty_loading);
        tvText = (TextView) findViewById(R.id.ui_msg_empty_text);
        mNoDataContent = context.getString(R.string.ui_msg_empty_no_data);
        // Registered on super; the caller's listener comes from setOnLayoutClickListener and is
        // skipped while loading or when none is set.
        super.setOnClickListener(v -> {
            if (mErrorType != NETWORK_LOADING && mLayoutClickListener != null) {
                mLayoutClickListener.onClick(v);
            }
        });
        setErrorType(mErrorType);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        // Hiding returns early and leaves image, text and progress as they were; the next visible
        // type redraws them.
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = type == NETWORK_LOADING;
        pbLoading.setVisibility(loading ? VISIBLE : GONE);
        ivImage.setVisibility(loading ? GONE : VISIBLE);
        if (loading) {
            tvText.setText(R.string.ui_msg_empty_loading);
        } else if (type == NETWORK_ERROR) {
            ivImage.setImageResource(R.mipmap.ic_page_empty);
            tvText.setText(R.string.ui_msg_empty_net_error);
        } else {
            ivImage.setImageResource(mDrawableNoData);
            tvText.setText(Html.fromHtml(mNoDataContent));
        }
    }

    public void setNoDataContent(String content) {
        // Null becomes an empty string, so Html.fromHtml always gets text.
        mNoDataContent = content == null ? "" : content;
        // Only while a no-data type shows; otherwise the stored text waits for the next
        // setErrorType.
        if (mErrorType != HIDE_LAYOUT && mErrorType != NETWORK_ERROR && mErrorType != NETWORK_LOADING) {
            tvText.setText(Html.fromHtml(mNoDataContent));
        }
    }

    public void setDrawableNoData(int resId) {
        mDrawableNoData = resId;
        // Same rule as for the text: stored always, shown only in a no-data state.
        if (mErrorType != HIDE_LAYOUT && mErrorType != NETWORK_ERROR && mErrorType != NETWORK_LOADING) {
            ivImage.setImageResource(resId);
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mLayoutClickListener = listener;
    }
}
