/*
 * Compound view that inflates recommend_tab_layout into itself and exposes setters for a title
 * text and a circular network icon.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

public class RecommendTab extends LinearLayout {
    private TextView mTitle;
    private TextView mDetail;

    private Context mContext;
    private ImageView icon;

    /**
     * This is the only constructor, so instances need an AttributeSet, as when inflated from XML.
     */
    public RecommendTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.recommend_tab_layout, this, true);
        mTitle = (TextView) findViewById(R.id.recommend_tab_title);
        mDetail = (TextView) findViewById(R.id.recommend_tab_detail);
        icon = (ImageView) findViewById(R.id.recommend_tab_icon);
    }

    /**
     * Setting a title also forces the title view visible, whatever visibility the layout gave it.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(VISIBLE);
    }

    /**
     * The image at url is loaded into icon with asCircle applied to its display.
     */
    public void setIcon(String url) {
        ImageLoader.with(mContext)
                .asCircle()
                .load(url)
                .into(icon);
    }
}
