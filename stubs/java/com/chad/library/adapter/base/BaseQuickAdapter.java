/*
 * Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (no registry serves it): a
 * support-library RecyclerView adapter over a list of data, with one header container, one footer
 * container, an empty view shown while the data is empty, and an item click listener that reports
 * the data position.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This stub has no load-more row, no item animations and no child-click listeners. The library's
 * BaseQuickAdapter has all three.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one data item to its holder.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Inflates the item view of a data row; onCreateViewHolder goes through it.
     */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * The layout of a data row of the given view type.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /**
     * The view type of the data row at the given data position.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        boolean emptyShown = isEmptyShown();
        mData.add(data);
        notifyInserted(emptyShown, mData.size() - 1, 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean emptyShown = isEmptyShown();
        int position = mData.size();
        mData.addAll(newData);
        notifyInserted(emptyShown, position, newData.size());
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean emptyShown = isEmptyShown();
        mData.addAll(position, newData);
        notifyInserted(emptyShown, position, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (isEmptyShown()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    private void notifyInserted(boolean emptyWasShown, int position, int count) {
        if (emptyWasShown) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    public void addHeaderView(View header) {
        addHeaderView(header, -1);
    }

    /**
     * Adds a view to the header container at the given index among the header views (the end
     * when out of range). The container is the adapter's first row while it holds a view.
     */
    public void addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        int count = mHeaderLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void removeHeaderView(View header) {
        if (header == null || getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + getBodyCount());
        }
    }

    /**
     * 1 while the header container holds a view, else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Sets the view shown, between the header and the footer, while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        boolean wasShown = isEmptyShown();
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mEmptyLayout.addView(emptyView, params);
        if (wasShown || isEmptyShown()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Whether the empty view (if set) is shown while the data is empty; true by default.
     */
    public void isUseEmpty(boolean isUseEmpty) {
        boolean wasShown = isEmptyShown();
        mIsUseEmpty = isUseEmpty;
        if (wasShown != isEmptyShown()) {
            notifyDataSetChanged();
        }
    }

    private boolean isEmptyShown() {
        return mIsUseEmpty && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int getBodyCount() {
        return isEmptyShown() ? 1 : mData.size();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With the empty view shown, this stub still counts the header and footer rows around it.
        // The library, by default, shows only the empty view unless header-and-empty or
        // footer-and-empty is switched on.
        return getHeaderLayoutCount() + getBodyCount() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < getBodyCount()) {
            return isEmptyShown() ? EMPTY_VIEW : getDefItemViewType(index);
        }
        return FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                return createHolder(detached(mHeaderLayout));
            case FOOTER_VIEW:
                return createHolder(detached(mFooterLayout));
            case EMPTY_VIEW:
                return createHolder(detached(mEmptyLayout));
            default:
                final K holder = createHolder(getItemView(getLayoutId(viewType), parent));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                    position - getHeaderLayoutCount());
                        }
                    }
                });
                return holder;
        }
    }

    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        // This stub always builds a plain BaseViewHolder and casts it to K. The library instead
        // creates an instance of the adapter's K subclass by reflection.
        return (K) new BaseViewHolder(view);
    }

    // A container is one view: a holder made anew for it takes it from the holder that had it.
    private static View detached(View container) {
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
        return container;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    // In a grid, the header, footer and empty rows take a whole line.
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean wholeLine = type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
                    return wholeLine ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position the data position (header rows not counted)
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
