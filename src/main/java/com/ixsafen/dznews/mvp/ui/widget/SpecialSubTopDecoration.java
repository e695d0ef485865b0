/*
 * Keeps a SpecialSubTitleView pinned over the top of a topic list as it scrolls. getItemOffsets
 * reserves mHeaderHeight above the first item of each group the callback reports, except groups
 * whose id is -1. onDrawOver finds the first visible position and walks back to the nearest item
 * of view type 23 to choose the current header. It also checks for such an item just below the bar
 * and, if there is one, shifts the bar up by how far that item overlaps it. The bar stays hidden
 * until a draw finds a first visible position.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;

import timber.log.Timber;

/**
 * 此类描述的是:专题页面悬停
 */

public class SpecialSubTopDecoration extends RecyclerView.ItemDecoration {
    /**
     * Last header position found; when a search fails it is kept, so the bar keeps its previous
     * header.
     */
    private int mStickyHeadPosition;   //记录悬停条目的位置
    private int mDividerHeight;
    private GroupInfoCallback mCallback;   //获取组内信息的接口
    private int mHeaderHeight;  //分组第一个条目的顶部偏移
    /**
     * Scratch array for staggered layouts, allocated again on each call.
     */
    private int[] mInto;
    /**
     * Taken from the RecyclerView on each draw; isStickyHead and findStickyHeadPosition run only
     * after it is set.
     */
    private ThemeListAdapter mAdapter;
    SpecialSubTitleView subTitleView;
    private Context mContext;
    private SimpleNews currentSubtTitle;

    public SpecialSubTopDecoration(Context context,SpecialSubTitleView view) {
        mContext = context;
        subTitleView = view;
        // Hidden until onDrawOver finds a first visible position.
        subTitleView.setVisibility(View.GONE);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);      //拿到item的下标
            // With no callback, outRect keeps whatever super set. With a callback, only the first
            // item of a group gets a top gap, and a group with id -1 gets none.
            if (mCallback != null) {
                ThemeSectionEntity groupInfo = mCallback.getGroupInfo(pos);
                if (groupInfo != null && groupInfo.isFirstViewInGroup()) {
                    if(groupInfo.getId() == -1l){
                        outRect.top = 0;
                    }else{
                        outRect.top = mHeaderHeight;
                    }
                } else {
                    outRect.top = 0;
                }
            }
    }

    /**
     * 获取第一个可见条目的位置
     */
    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // Any other layout manager gives 0.
        int ret = 0;
        if (layoutManager instanceof GridLayoutManager) {
            ret = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            ret = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For staggered grids the smallest first-visible position across spans is used; for
            // example, spans showing 5 and 3 give 3.
            mInto = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(mInto);
            ret = Integer.MAX_VALUE;                              //先将ret设为最大
            for (int pos : mInto) {
                ret = Math.min(pos, ret);                         //取各列第一个可见条目中最小的位置
            }
        }
        return ret;
    }

    /**
     * 判断条目是否为悬停头部
     *
     * @param parent
     * @param view
     * @return
     */
    private boolean isStickyHead(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position is never treated as a header.
        if (pos != RecyclerView.NO_POSITION) {
            int type = mAdapter.getItemViewType(pos);
            Timber.i("type:" + type+"  position:"+pos);
            // View type 23 is the only type this class treats as a header, here and in
            // findStickyHeadPosition.
            if (type == 23) {      //当前的条目如果是头部的话
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if(parent.getAdapter() != null){
            mAdapter = (ThemeListAdapter) parent.getAdapter();
            int mFirstVisiblePosition = findFirstVisiblePosition(parent.getLayoutManager());   //第一个条目的下标
            if(mFirstVisiblePosition < mAdapter.getItemCount()){
            // Probes the horizontal middle 0.01 px below the bar's height, so the item found is
            // the one touching the bar's bottom edge.
            View belowView = parent.findChildViewUnder(c.getWidth() / 2, subTitleView.getBarHeight() + 0.01f);    //找到悬停条目下方的那一个条目
            int offset = 0;
            if (isStickyHead(parent, belowView)) { // 下一个条目是分组
                    // For example, with a 105 px bar and the next header's top at 80, the offset
                    // is -25 and the bar moves up 25 px.
                    if (belowView.getTop() > 0) {                         //分组条目正在把悬停条目顶上去
                        offset = belowView.getTop() - subTitleView.getBarHeight(); //悬停条目需要上移的距离
                    }
            }
            if (mFirstVisiblePosition >= 0) {   //如果列表中的第一个有显示了则
                // A negative result keeps the previous header instead of clearing it.
                int stickyHeadPosition = findStickyHeadPosition(mFirstVisiblePosition);
                if (stickyHeadPosition >= 0) {
                    if (mStickyHeadPosition != stickyHeadPosition) {
                        mStickyHeadPosition = stickyHeadPosition;
                    }
                }
                // onDataChange notifies only when the position changed, so calling it on every
                // draw does not repeat notifications.
                subTitleView.onDataChange(mStickyHeadPosition);
                subTitleView.setVisibility(View.VISIBLE);
                // An offset of zero or more returns the bar to its resting place.
                if (offset < 0) {
                    subTitleView.scrollChild(offset);
                } else {
                    subTitleView.scrollChild(0);
                }
            } else {
                subTitleView.setVisibility(View.GONE);
            }
            }
        }
    }
    /**
     * 寻找悬停条目的位置
     *
     * @param formPosition
     * @return
     */
    private int findStickyHeadPosition(int formPosition) {
        // Walks backwards from the first visible item to find the header of that item's group; for
        // example, with headers at 0 and 6 and item 9 first visible, it returns 6.
        for (int i = formPosition; i >= 0; i--) {
            int type = mAdapter.getItemViewType(i);
            Timber.i("type:" + type+"  position:"+i);
            if (type == 23
                    ) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public GroupInfoCallback getCallback() {
        return mCallback;
    }

    public void setCallback(GroupInfoCallback callback) {
        mCallback = callback;
    }

    /**
     * Gives the section entity for an adapter position; getItemOffsets uses it to decide which
     * items start a group.
     */
    public interface GroupInfoCallback {
        ThemeSectionEntity getGroupInfo(int position);
    }

}
