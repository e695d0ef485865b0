package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

/**
 * The header row of a theme section in a theme's list (item type LISTITEM_THEME_SECTION), also the
 * section's tab. position is its index in the list; select marks the tab chosen.
 */
public class ThemeSectionEntity extends SimpleNews {

    private int position;
    private boolean select;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A section's header is always the first row of its group.
     */
    public boolean isFirstViewInGroup() {
        return true;
    }

    @Override
    public int getItemType() {
        return LISTITEM_THEME_SECTION;
    }
}
