/*
 * Shows a list of text options, at most one of them selected. The selected text is drawn in the
 * app color and every other in the normal tab color, with no background change. Taps follow the
 * same single-selection steps as the quiz commit chips.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;

public class QuizDepListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row has been selected yet.
     */
    private int appColor, normalColor, lastClick = -1;
    private OnSelectListener onSelectListener;

    public QuizDepListAdapter(Context mContext) {
        super(R.layout.list_item_quiz_dep);
        appColor = DUtils.getAppColor(mContext);
        normalColor = ContextCompat.getColor(mContext, R.color.tab_text_normal);
    }


    @Override
    protected void convert(final BaseViewHolder holder, String item) {
        TextView dep = holder.getView(R.id.quiz_list_item_txt);
        dep.setText(item);
        if (lastClick == holder.getAdapterPosition()) {
            dep.setTextColor(appColor);
        } else {
            dep.setTextColor(normalColor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row and the previously selected row are both redrawn, each with
                // payload 1; the previous one is skipped when it is the same row or when nothing
                // was chosen.
                notifyItemChanged(holder.getAdapterPosition(), 1);
                if (lastClick != holder.getAdapterPosition() && lastClick != -1) {
                    notifyItemChanged(lastClick, 1);
                }
                // Set after the notify calls; the rebind runs later, so convert sees this new
                // value.
                lastClick = holder.getAdapterPosition();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(lastClick);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
