/*
 * A header that places a carousel above a six-column grid of highlighted news items. init sizes
 * the carousel to the full screen width and half as tall, and wires grid taps to open the
 * BrilliantActivity route with the tapped item. setData hides each section whose list is empty and
 * fills the others.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.BrilliantHeaderAdapter;

import java.util.List;

public class ListHeaderBrilliantView extends LinearLayout {
    private Context mContext;
    private ListHeaderBannerView mBanner;
    private RecyclerView recyclerView;
    private BrilliantHeaderAdapter adapter;

    private View vLineOne;
    private View vLineTwo;

    public ListHeaderBrilliantView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ListHeaderBrilliantView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_brilliant, this);
        vLineOne = findViewById(R.id.vLineOne);
        vLineTwo = findViewById(R.id.vLineTwo);
        int screenWidth = (int) DeviceUtils.getScreenWidth(mContext);
        mBanner = (ListHeaderBannerView) findViewById(R.id.t_header_rat_banner);
        // Sizes the carousel view itself to a 2:1 box, for example 1080 x 540.
        mBanner.getLayoutParams().width = screenWidth;
        mBanner.getLayoutParams().height = screenWidth / 2;
        mBanner.requestLayout();
        recyclerView = (RecyclerView) findViewById(R.id.brilliantGrid);
        // The grid uses six spans per row.
        recyclerView.setLayoutManager(new CantScrollGridLayoutManager(mContext, 6));
        adapter = new BrilliantHeaderAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null, so the tap is ignored in that case.
                CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);

                if (carouselNews != null) {
                    Bundle bundle = new Bundle();
                    // The item goes in a Parcelable under the key "CarouselNews", and the screen
                    // is opened through PageSkip by route.
                    bundle.putParcelable("CarouselNews", carouselNews);
                    PageSkip.startActivity(mContext, "/main/BrilliantActivity", bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<CarouselNews> focus, List<CarouselNews> brilleant) {
        // Empty focus data hides only the carousel and leaves the grid as it is.
        if (focus == null || focus.isEmpty()) {
            mBanner.setVisibility(GONE);
        } else mBanner.initData(focus);

        if (brilleant == null || brilleant.isEmpty()) {
            recyclerView.setVisibility(GONE);
            vLineOne.setVisibility(View.GONE);
            vLineTwo.setVisibility(View.GONE);
        } else {
            // The grid and both divider lines are made visible again, so filling the view after an
            // earlier empty call shows them.
            recyclerView.setVisibility(VISIBLE);
            findViewById(R.id.vLineOne).setVisibility(View.VISIBLE);
            findViewById(R.id.vLineTwo).setVisibility(View.VISIBLE);
            // replaceData swaps the grid's items for the new list.
            adapter.replaceData(brilleant);
        }
    }
}
