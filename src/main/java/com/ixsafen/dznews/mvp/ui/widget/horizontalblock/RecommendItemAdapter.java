/*
 * Adapter behind HorizontalRecycleView that inflates one item layout per position and gives every
 * item the same fixed pixel width computed from the screen width. Holder creation and binding are
 * delegated to an IRecommendBindingData listener; without one it creates plain BaseViewHolders and
 * binds nothing.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IRecommendBindingData<T> mListener;
    private int widthItem = 0;
    private ArrayList<T> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private int layoutId;

    public RecommendItemAdapter(Context context, int id, float widthPer) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        layoutId = id;
        // For a 1080-pixel-wide screen and widthPer 0.22, 1080 * 0.22 = 237.6, truncated by the
        // cast to 237 pixels.
        widthItem = (int) (UiUtils.getScreenWidth(context) * widthPer);
    }

    public void setWidthItem(float widthPer) {
        widthItem = (int) (UiUtils.getScreenWidth(mContext) * widthPer);
        notifyDataSetChanged();
    }

    /**
     * Items are copied into the adapter's own list, so later changes to data are not seen.
     */
    public void setData(List<T> data) {
        // The list is cleared before addAll, so a null argument leaves the adapter empty before
        // the NullPointerException is thrown.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 填充视图
        View view = mInflater.inflate(layoutId, null);
        // Inflating with a null parent discards the layout root's own params, so the fixed width
        // and match-parent height are set here.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthItem, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return mListener != null ? mListener.initHolder(view) : new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mListener != null) {
            mListener.bindingData(list.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setIRecommendBindingData(IRecommendBindingData listener) {
        mListener = listener;
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public RecommendTab tab;


        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
