/*
 * Shows a list of CarouselNews as rolling headlines in a RollingTextView. Tapping the container,
 * or any rolling item since item taps are forwarded to it, opens the rolling news list page with a
 * fixed title in the bundle. Callers supply items through setRollingData and control the animation
 * with startRolling and stopRolling.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.ArrayList;
import java.util.List;

public class RollingNewsView extends FrameLayout {
    private RollingTextView tvTitle;
    private View rollingContainer;

    public RollingNewsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollingNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollingNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        inflate(context, R.layout.rolling_news_layout, this);
        rollingContainer = findViewById(R.id.rolling_container);
        // Uses the constructor's context to start the list activity, passing the title under the
        // SimpleNewsTitle key.
        rollingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("SimpleNewsTitle","今日推荐");
                PageSkip.startActivity(context, "/main/RollingNewsListActivity",bundle);
            }
        });
        tvTitle = findViewById(R.id.rolling_title);
        tvTitle.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(Object obj) {
                // Routes item taps through the container, so every item leads to the same list
                // page whichever one was tapped.
                rollingContainer.performClick();
            }
        });
    }


    public void setRollingData(List<CarouselNews> data) {
        // A null or empty list is ignored, leaving the previously set items rolling.
        if (data != null && data.size() > 0) {
            List<RollingModel> rollingData = new ArrayList<>();
            for (CarouselNews mCarouselNews : data) {
                rollingData.add(new RollingModel(mCarouselNews));
            }
            tvTitle.setData(rollingData);
        }
    }
    /**
     * Returns without action if the rolling view was not found in the layout.
     */
    public void stopRolling() {
        if (tvTitle != null) tvTitle.stopAnim();
    }
    public void startRolling() {
        if (tvTitle != null) tvTitle.startAnim();
    }

    /**
     * Passed unchanged to the RollingTextView.
     */
    public void setTxtMarginPersent(int textMarginPersent) {
        tvTitle.setTxtMarginPersent(textMarginPersent);
    }
}
