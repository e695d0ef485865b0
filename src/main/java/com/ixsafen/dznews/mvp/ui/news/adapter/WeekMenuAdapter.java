/*
 * Shows a list of strings as menu rows. The row at currentIndex shows its top, bottom and left
 * lines, with the left line in the app color and the right line white. The other rows show only
 * the right line, in the list divider color. setCurrentIndex does not refresh rows, so the
 * highlight moves only when rows are rebound.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class WeekMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A data position with headers not counted. The default of 3 highlights the fourth item until
     * it is changed.
     */
    private int currentIndex = 3;

    public WeekMenuAdapter() {
        super(R.layout.list_item_live_week_menu);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        TextView tvMenuTitle = helper.getView(R.id.tvMenuTitle);
        tvMenuTitle.setText(item);
        View vTopLine = helper.getView(R.id.vTopLine);
        View vBottomLine = helper.getView(R.id.vBottomLine);
        View vRightLine = helper.getView(R.id.vRightLine);
        View vLeftLine = helper.getView(R.id.vLeftLine);
        // Each branch sets every line it uses, so a recycled row never keeps the lines or colors
        // of its previous binding.
        if (currentIndex != position) {
            vTopLine.setVisibility(View.GONE);
            vBottomLine.setVisibility(View.GONE);
            vLeftLine.setVisibility(View.GONE);
            vRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.listitem_line));
        } else {
            vTopLine.setVisibility(View.VISIBLE);
            vBottomLine.setVisibility(View.VISIBLE);
            vLeftLine.setVisibility(View.VISIBLE);
            vRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vLeftLine.setBackgroundColor(DUtils.getAppColor(mContext));
        }

    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
