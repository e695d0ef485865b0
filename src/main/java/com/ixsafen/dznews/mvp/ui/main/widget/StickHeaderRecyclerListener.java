/*
 * Tracks which group the topmost visible news item belongs to while a list scrolls, and mirrors
 * that group into a sticky title bar. onScrolled maps the first visible position to a data index
 * and reads the group of the SimpleNews there. Only when that group differs from the remembered
 * mCurrentGroup does it call setGroup, which updates the views through showGroup and then notifies
 * the listener. The constructor calls showGroup(null), so the bar starts hidden until the first
 * scroll event.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

/**
 * Keeps a sticky section title over a news list: the group name of the first visible item. The
 * container is shown only while that item belongs to a named group; the "more" text only when
 * showMore is set.
 */
public class StickHeaderRecyclerListener extends RecyclerView.OnScrollListener {

    private final View mContainer;
    private final TextView mStickHeader;
    private final TextView mStickMore;
    private final boolean mShowMore;
    private final StickHeaderChangerListener mListener;
    /**
     * Last group reported, or null at start and whenever the top item has no group. Scrolling
     * between two ungrouped items therefore fires nothing.
     */
    private String mCurrentGroup;

    public StickHeaderRecyclerListener(View container, TextView stickHeader, TextView stickMore, boolean showMore,
                                       StickHeaderChangerListener listener) {
        mContainer = container;
        mStickHeader = stickHeader;
        mStickMore = stickMore;
        mShowMore = showMore;
        mListener = listener;
        showGroup(null);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With any other layout manager or adapter the header is simply left as it is, instead of
        // failing on a cast.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        List data = adapter.getData();
        // Header views take the first adapter positions but are not in getData. With one header,
        // position 3 maps to data index 2, and position 0 gives -1, which counts as no item.
        int index = first - adapter.getHeaderLayoutCount();
        SimpleNews news = null;
        if (first != RecyclerView.NO_POSITION && index >= 0 && index < data.size() && data.get(index) instanceof SimpleNews) {
            news = (SimpleNews) data.get(index);
        }
        String group = news == null ? null : news.getGroupName();
        // TextUtils.equals compares null-safely, so the views and listener are touched only on a
        // real change of group, not on every scrolled pixel.
        if (!TextUtils.equals(group, mCurrentGroup)) {
            setGroup(group, news);
        }
    }

    private void setGroup(String group, SimpleNews news) {
        mCurrentGroup = group;
        showGroup(group);
        if (mListener != null) {
            mListener.onStickHeaderChanged(group, news);
        }
    }

    private void showGroup(String group) {
        // An empty group name hides the bar just as null does. It is still stored and reported as
        // a value distinct from null, so a change from null to "" reaches the listener while the
        // bar stays hidden.
        boolean show = !TextUtils.isEmpty(group);
        if (mContainer != null) {
            mContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (mStickHeader != null) {
            mStickHeader.setText(show ? group : "");
        }
        if (mStickMore != null) {
            mStickMore.setVisibility(show && mShowMore ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Told whenever the sticky title changes; group is null when the top item has none.
     */
    public interface StickHeaderChangerListener {
        void onStickHeaderChanged(String group, SimpleNews firstNews);
    }
}
