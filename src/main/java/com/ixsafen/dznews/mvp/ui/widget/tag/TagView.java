/*
 * bind copies a Tag's title, background, side pictures and checked flag into the view. The checked
 * flag is kept in mChecked and added to the drawable state, so a background with a checked state
 * shows it.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.widget.Checkable;
import android.widget.TextView;

import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

/**
 * One tag of a TagListView: the tag's title with its pictures, drawn checked or not.
 */
public class TagView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public TagView(Context context) {
        super(context);
    }

    void bind(Tag tag, int defaultBackground) {
        setText(tag.getTitle());
        // A background id of 0 falls back to the default that TagListView passes in.
        setBackgroundResource(tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : defaultBackground);
        setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
        setChecked(tag.isChecked());
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshing only on a change avoids reworking the drawable state when bind sets the same
        // value.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes state_checked into the
        // array's free space.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
