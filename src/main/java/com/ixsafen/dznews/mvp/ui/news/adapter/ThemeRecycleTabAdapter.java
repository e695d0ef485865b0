/*
 * Shows topic sections as tabs, using each entity's select flag. The selected tab's title and
 * indicator take a resource color, and the others get a black title and a white indicator.
 * selectTab moves the selection by clearing the tab it last recorded and marking the new one,
 * refreshing only those two rows.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;

import java.util.List;

public class ThemeRecycleTabAdapter extends BaseQuickAdapter<ThemeSectionEntity, BaseViewHolder> {

    /**
     * Starts at 0, but item 0 is not marked selected until selectTab runs.
     */
    private int lastSelectedTabPostion = 0;
    /**
     * Resolved once in the constructor, so a later change to the context's resources is not picked
     * up.
     */
    private int selectedColor;

    public ThemeRecycleTabAdapter(Context context) {
        super(R.layout.theme_recycle_tab_item_layout);
        selectedColor = ContextCompat.getColor(context, R.color.theme_tab_selected_text_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeSectionEntity item) {

        View indicator = holder.getView(R.id.theme_indicator);
        TextView title = holder.getView(R.id.theme_title);
        title.setText(item.getTitle());
        if (item.isSelect()) {
            title.setTextColor(selectedColor);
            indicator.setBackgroundColor(selectedColor);
        } else {
            title.setTextColor(Color.BLACK);
            indicator.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Empty data and positions at or past the end are ignored. Calling it with the current
     * position clears that tab and then marks it again, so it stays selected.
     */
    public void selectTab(int position) {
        List<ThemeSectionEntity> entities = getData();
        if (entities.size() > 0 && position < entities.size()) {
            // lastSelectedTabPostion is only cleared while it is still a valid index in the
            // current data; the list may have shrunk since it was set.
            if (lastSelectedTabPostion < entities.size()) {
                ThemeSectionEntity last_entity = entities.get(lastSelectedTabPostion);
                last_entity.setSelect(false);
                notifyItemChanged(lastSelectedTabPostion, 0);
            }
            entities.get(position).setSelect(true);
            notifyItemChanged(position, 0);
            lastSelectedTabPostion = position;
        }

    }

    public int getLastSelectedTabPostion() {
        return lastSelectedTabPostion;
    }
}
