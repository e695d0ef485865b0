/*
 * Shows topic section names as tags and shortens long names. A selected tag gets white text on an
 * app-color background; the others get app-color text on a transparent background. Both
 * backgrounds come from AppColorUtils.newSelectorByGradient with 5 as the last argument.
 * selectItem clears every flag, then marks one.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

public class ThemeTagAdapter extends BaseQuickAdapter<ThemeSectionEntity, BaseViewHolder> {

    private Context context;

    public ThemeTagAdapter(Context context) {
        super(R.layout.list_item_theme_section);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeSectionEntity item) {
        TextView tvTagName = (TextView) helper.getView(R.id.tv_theme_section_name);
        String tagTitle = item.getTitle();
        if (!TextUtils.isEmpty(tagTitle) && tagTitle.length() > 4) {
            // Names longer than four characters become the first character, "…" and the last two:
            // "ABCDEFG" becomes "A…FG". Empty, null and short names pass through unchanged.
            tagTitle = tagTitle.substring(0, 1) + "…" + tagTitle.substring(tagTitle.length() - 2);
        }
        tvTagName.setText(tagTitle);
        if (item.isSelect()) {
            tvTagName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTagName.setBackground(AppColorUtils.newSelectorByGradient(mContext, DUtils.getAppColor(mContext), 5));
        } else {
            tvTagName.setTextColor(DUtils.getAppColor(mContext));
            tvTagName.setBackground(AppColorUtils.newSelectorByGradient(mContext,
                    ContextCompat.getColor(mContext, R.color.all_transparent), 5));
        }

    }

    public void selectItem(int position) {
        for (ThemeSectionEntity entity : getData()) {
            entity.setSelect(false);
        }
        // Every flag is cleared before this check, but the redraw only happens for a valid
        // position. With an out-of-range position the data holds no selection while the visible
        // rows keep their old highlight until they are rebound.
        if (getData().size() > 0 && position >= 0 && position < getData().size()) {
            ThemeSectionEntity task_checked_entity = getData().get(position);
            task_checked_entity.setSelect(true);
            notifyDataSetChanged();
        }
    }
}
