/*
 * Builds a horizontal, vertically centred header row from ui_video_guess_like_head and paints its
 * block view in the app colour from DUtils.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

/**
 * The "you may also like" title over the related videos of a video detail list.
 */
public class VideoListGuessYouLikeHeadView extends LinearLayout {

    public VideoListGuessYouLikeHeadView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.listitem_padding);
        // Bottom padding is half the others, rounded down: 15 px sides give a 7 px bottom.
        setPadding(padding, padding, padding, padding / 2);
        LayoutInflater.from(context).inflate(R.layout.ui_video_guess_like_head, this, true);
        // The colour is read only once, here, so a later change of the app colour does not repaint
        // an existing header.
        findViewById(R.id.ui_video_guess_like_block).setBackgroundColor(DUtils.getAppColor(context));
    }
}
