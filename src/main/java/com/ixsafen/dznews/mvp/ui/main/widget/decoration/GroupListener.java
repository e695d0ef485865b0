package com.ixsafen.dznews.mvp.ui.main.widget.decoration;

/**
 * Names the group of the item at an adapter position, for StickyDecoration.
 */
public interface GroupListener {

    String getGroupName(int position);
}
