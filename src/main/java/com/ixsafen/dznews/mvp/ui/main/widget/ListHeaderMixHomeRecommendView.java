/*
 * A titled, horizontally scrolling list of recommended news. init sets up the list with white
 * dividers before the first item, between items and after the last, and routes taps by position.
 * setData only replaces the adapter's items.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.MixHomeRecommendAdapter;

import java.util.List;

public class ListHeaderMixHomeRecommendView extends LinearLayout {
    private Context mContext;
    private MixHomeRecommendAdapter adapter;

    public ListHeaderMixHomeRecommendView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ListHeaderMixHomeRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_mix_home_recommend, this);
        TextView tvName = (TextView) findViewById(R.id.mix_home_recommend_name);
        tvName.setText(mContext.getString(R.string.text_recommend_for_you));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mix_home_recommend_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .HORIZONTAL, false));
        // Dividers are also drawn before the first and after the last item, so the list has a
        // white gap at both ends.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder
                (mContext).sizeResId(R.dimen.size_10).colorResId(R.color.white).showFirstDivider().showLastDivider()
                .build());
        adapter = new MixHomeRecommendAdapter(mContext);
        // the last item opens the column editor, the others open the news detail
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // With five items, taps on positions 0 to 3 open the news detail and a tap on position
            // 4 opens the column editor. Whatever sits at the last position is never opened as
            // news.
            if (i != adapter.getItemCount()-1) {
                CarouselNews carouselNews = (CarouselNews) adapter.getItem(i);
                if (carouselNews != null) {
                    PageSkip.skipNewsDetailPage(mContext, carouselNews);
                }
            } else ColumnEditActivity.skipToSelf(mContext, false);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the list contents; the layout and click routing set in init stay the same.
     */
    public void setData(List<CarouselNews> data) {
        adapter.replaceData(data);
    }
}
