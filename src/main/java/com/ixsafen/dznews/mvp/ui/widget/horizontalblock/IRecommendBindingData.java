package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds and fills the item holders of a RecommendItemAdapter.
 */
public interface IRecommendBindingData<T> {

    void bindingData(T item, RecyclerView.ViewHolder holder);

    RecyclerView.ViewHolder initHolder(View itemView);
}
