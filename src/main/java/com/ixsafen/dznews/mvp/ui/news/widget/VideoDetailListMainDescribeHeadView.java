/*
 * Builds a vertical header from the ui_video_describe_head layout, padded on every side by the
 * list item padding, and fills its title and description through setDateNotifiedUi, which can be
 * called again to refresh both lines.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * The title and description of a video, heading the video detail list.
 */
public class VideoDetailListMainDescribeHeadView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvMeno;

    public VideoDetailListMainDescribeHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.listitem_padding);
        setPadding(padding, padding, padding, padding);
        // Attaching to this layout puts the inflated views inside it, so the two lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.ui_video_describe_head, this, true);
        tvTitle = (TextView) findViewById(R.id.ui_video_describe_title);
        tvMeno = (TextView) findViewById(R.id.ui_video_describe_meno);
    }

    /**
     * An empty description hides its line.
     */
    public void setDateNotifiedUi(String title, String meno) {
        tvTitle.setText(title);
        tvMeno.setText(meno);
        // TextUtils treats null as empty, so a null description hides the line as well.
        tvMeno.setVisibility(TextUtils.isEmpty(meno) ? GONE : VISIBLE);
    }
}
