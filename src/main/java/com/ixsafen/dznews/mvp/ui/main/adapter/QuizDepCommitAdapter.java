/*
 * Shows a list of text options as rounded chips, at most one of them selected. The selected chip
 * is drawn in the app color and the rest in the normal tab color. A tap redraws the old and new
 * selections and reports the new position to an optional listener.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class QuizDepCommitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * lastClick holds the selected adapter position, or -1 while nothing has been selected.
     */
    private int appColor, normalColor, lastClick = -1;
    private OnSelectListener onSelectListener;

    public QuizDepCommitAdapter(Context mContext) {
        super(R.layout.list_item_quiz_commit);
        appColor = DUtils.getAppColor(mContext);
        normalColor = ContextCompat.getColor(mContext, R.color.tab_text_normal);
    }


    @Override
    protected void convert(final BaseViewHolder holder, String item) {
        TextView txt = holder.getView(R.id.quiz_commit_list_item_txt);
        txt.setText(item);
        if (lastClick == holder.getAdapterPosition()) {
            txt.setTextColor(appColor);
            txt.setBackground(getItemDrawable(appColor));
        } else {
            txt.setTextColor(normalColor);
            txt.setBackground(getItemDrawable(normalColor));
        }

        // notifyItemChanged only schedules a rebind, so when convert runs again lastClick already
        // holds the new position and both rows get the right colors. Tapping the selected row
        // again redraws only that row.
        holder.itemView.setOnClickListener(v -> {

            notifyItemChanged(holder.getAdapterPosition());
            if (lastClick != holder.getAdapterPosition() && lastClick != -1) {
                notifyItemChanged(lastClick);
            }
            lastClick = holder.getAdapterPosition();
            if (onSelectListener != null) {
                onSelectListener.onSelect(lastClick);
            }
        });
    }

    /**
     * Builds a new drawable on each call: light fill, 20 dp corners and a 1 dp border in the given
     * color.
     */
    private GradientDrawable getItemDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(20));
        gradientDrawable.setColor(Color.parseColor("#fafafa"));
        gradientDrawable.setStroke(DensityUtil.dp2px(1), color);
        return gradientDrawable;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
