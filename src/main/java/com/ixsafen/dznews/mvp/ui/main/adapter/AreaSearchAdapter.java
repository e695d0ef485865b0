/*
 * Binds each LocalItem to a row inflated from list_item_area_search. The row shows only the item's
 * title, in the tvAreaAppName text view. BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;

public class AreaSearchAdapter extends BaseQuickAdapter<LocalItem, BaseViewHolder> {

    public AreaSearchAdapter() {
        super(R.layout.list_item_area_search);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LocalItem item) {
        TextView tvLocalItem = helper.getView(R.id.tvAreaAppName);
        tvLocalItem.setText(item.getTitle());
    }


}
