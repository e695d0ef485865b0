/*
 * Builds the first welcome page by inflating the guide layout into itself, and lets the caller
 * react when the page's next button is tapped.
 */
package com.ixsafen.dznews.mvp.ui.welcome.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixsafen.dznews.R;

/**
 * 첫번째 페이지
 */
public class PageIntroOneView extends FrameLayout {
    private Context mContext;
    private ImageView mNextBtn;
    public PageIntroOneView(Context context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.view_guide_layout, this);
        mNextBtn = findViewById(R.id.intro_next_btn);
    }

    /**
     * Goes through setOnClickListener, so a later call replaces the listener set by an earlier
     * one.
     */
    public void onNext(View.OnClickListener listener) {
        mNextBtn.setOnClickListener(listener);
    }
}
