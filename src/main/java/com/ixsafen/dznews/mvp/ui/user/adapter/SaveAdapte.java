/*
 * Lists saved collection records, one row each, and shows only the record's title in the saved
 * item layout.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;

public class SaveAdapte  extends BaseQuickAdapter<CollectionDB, BaseViewHolder> {

    public SaveAdapte() {
        super(R.layout.list_item_user_save);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDB item) {
        TextView textView = helper.getView(R.id.tv_saveTitle);
        textView.setText(item.getTitle());
    }

}
