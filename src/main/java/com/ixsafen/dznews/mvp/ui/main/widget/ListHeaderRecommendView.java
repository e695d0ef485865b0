/*
 * A header with two sections that can be shown separately: a rolling text ticker inside
 * recommend_container, and a horizontal news list inside llListParent. init colours the title with
 * the app colour and routes ticker taps to the news detail. setRecommendModeAndData gives the list
 * a new adapter for the chosen mode on each call. startRolling and stopRolling drive the ticker
 * animation only while its container is visible.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.List;

public class ListHeaderRecommendView extends LinearLayout {

    private Context mContext;
    private View mRecommend_container;
    private RollingTextView rollingTextView;
    public static final int TYPE_HORIZONTAL_TITLE = 1;
    public static final int TYPE_VERTICAL_TITLE = 2;
    private RecyclerView recyclerView;
    private View llListParent;
    private View line;

    public ListHeaderRecommendView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ListHeaderRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.recommend_today_list_layout, this);
        mRecommend_container = findViewById(R.id.recommend_container);
        llListParent = findViewById(R.id.llListParent);
        line = findViewById(R.id.recommend_line);
        TextView tvToday = (TextView) findViewById(R.id.today_recommend_title);
        // The title colour comes from DUtils.getAppColor, not from the layout.
        tvToday.setTextColor(DUtils.getAppColor(mContext));
        rollingTextView = (RollingTextView) findViewById(R.id.recommend_content);
        rollingTextView.setOnRollingItemClickListener(v -> {
            // The click payload is cast to RollingModel, and entries without data are ignored.
            RollingModel rollingModel = (RollingModel) v;
            if (rollingModel.data != null) {
                PageSkip.skipNewsDetailPage(mContext, rollingModel.data);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.horizList);
        // Both list modes use this horizontal layout manager; only the adapter changes between
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Toggles the whole ticker container; the ticker view inside it is made visible separately by
     * setRollingData.
     */
    public void showRolling(boolean v) {
        if (v)
            mRecommend_container.setVisibility(VISIBLE);
        else mRecommend_container.setVisibility(GONE);
    }

    /**
     * Toggles the list section, including its title and the line inside it.
     */
    public void showRecommend(boolean v) {
        if (v) llListParent.setVisibility(VISIBLE);
        else llListParent.setVisibility(GONE);
    }

    /**
     * The ticker is made visible before its data is set; its container's visibility is left to
     * showRolling.
     */
    public void setRollingData(List<RollingModel> datas) {
        rollingTextView.setVisibility(VISIBLE);
        rollingTextView.setData(datas);
    }

    /**
     * A new adapter is built on every call and replaces the previous one, so its click listener is
     * wired again each time. Unknown modes fall into the horizontal case.
     */
    public void setRecommendModeAndData(int mode, List<CarouselNews> list) {
        switch (mode) {
            case TYPE_HORIZONTAL_TITLE:
            default:
                RecommendHorizontalAdapter mAdapter1 = new RecommendHorizontalAdapter(mContext);
                mAdapter1.setOnItemClickListener((adapter, view, i) -> {
                    CarouselNews carouselNews = (CarouselNews) adapter.getItem(i);
                    if (carouselNews != null) {
                        PageSkip.skipNewsDetailPage(mContext, carouselNews);
                    }
                });
                recyclerView.setAdapter(mAdapter1);
                mAdapter1.replaceData(list);
                break;
            case TYPE_VERTICAL_TITLE:
                RecommendVerticalAdapter mAdapter2 = new RecommendVerticalAdapter(mContext);
                mAdapter2.setOnItemClickListener((adapter, view, i) -> {
                    CarouselNews carouselNews = (CarouselNews) adapter.getItem(i);
                    if (carouselNews != null) {
                        PageSkip.skipNewsDetailPage(mContext, carouselNews);
                    }
                });
                recyclerView.setAdapter(mAdapter2);
                mAdapter2.replaceData(list);
                break;
        }
        // The divider line is shown after any data is set and is never hidden by this class.
        line.setVisibility(VISIBLE);
    }

    public void stopRolling() {
        // Checking the container's visibility means a hidden ticker is neither stopped nor
        // started.
        if (rollingTextView != null && mRecommend_container.getVisibility() == VISIBLE) {
            rollingTextView.stopAnim();
        }
    }

    public void startRolling() {
        // Starts the ticker animation only when its container is visible.
        if (rollingTextView != null && mRecommend_container.getVisibility() == VISIBLE) {
            rollingTextView.startAnim();
        }
    }
}
