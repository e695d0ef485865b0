/*
 * Feeds an expandable list with one row per area group and one row per local app inside it. All
 * rows are read from a private copy that setData fills. A group or child view is inflated only
 * when no recycled view is given, and only its title text is set on each call. A group whose app
 * list is null counts as having no children.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppEntity;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Local editions by area: each group is an area, its children the area's local apps.
 */
public class AreaCenterAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    /**
     * Owned copy of the caller's list: later changes to the caller's list are not seen until
     * setData is called again.
     */
    private final List<LocalAppParent> mData = new ArrayList<>();

    public AreaCenterAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<LocalAppParent> data) {
        mData.clear();
        // A null argument empties the adapter instead of failing. With a list of three areas,
        // getGroupCount returns 3 after the call.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null child list is read as empty, so getChildrenCount returns 0 for that group instead of
     * throwing NullPointerException.
     */
    private List<LocalAppEntity> children(int groupPosition) {
        List<LocalAppEntity> children = mData.get(groupPosition).getLocalApps();
        return children == null ? new ArrayList<>() : children;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public LocalAppParent getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public LocalAppEntity getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id says nothing about
        // which item sits at that position after setData.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its title text is set again, so any other
        // state on it carries over from its previous row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ui_area_center_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.ui_area_group_title)).setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ui_area_center_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.ui_area_child_title)).setText(getChild(groupPosition, childPosition).getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
