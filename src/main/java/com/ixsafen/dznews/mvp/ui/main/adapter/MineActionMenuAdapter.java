/*
 * Renders the personal action menu from MineActionEntity items, setting each icon's background and
 * source, the item name and an optional annex line. The background is white when the item's type
 * tag is 0 and the app colour from DUtils otherwise. The icon comes from a resource ID unless that
 * ID is 0, in which case the item's icon path is loaded instead.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;

public class MineActionMenuAdapter extends BaseQuickAdapter<MineActionEntity, BaseViewHolder> {
    public MineActionMenuAdapter() {
        super(R.layout.list_item_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineActionEntity item) {

        ImageView iv_meunIocn = helper.getView(R.id.iv_MineActionItemIcon);
        TextView tv_menuName = helper.getView(R.id.tv_MineActionItemName);
        TextView tv_menuAnnexInfo = helper.getView(R.id.tv_MineActionItemAnnexInfo);

        //背景颜色(app主题色)
        if (item.getItemTypeTag() == 0){
            iv_meunIocn.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            iv_meunIocn.setBackgroundColor(DUtils.getAppColor(mContext));
        }

        //菜单Icon
        if (item.getActionItemIconRes() == 0){//通过路径加载Icon
            ImageLoader.with(mContext).isIgnorePicTextMode(true).
                    load(item.getActionItemIconPath()).into(iv_meunIocn);
        }else{//通过资源ID加载Icon
            ImageLoader.with(mContext).isIgnorePicTextMode(true)
                    .load(item.getActionItemIconRes()).into(iv_meunIocn);
        }

        //MenuName
        tv_menuName.setText(item.getActionItemName());

        //AnnexInfo
        if (TextUtils.isEmpty(item.getActionItemAnnexInfo())){//没有附属信息就隐藏
            // Both branches set the visibility, so a recycled row that showed an annex line does
            // not keep it.
            tv_menuAnnexInfo.setVisibility(View.GONE);
        }else{
            tv_menuAnnexInfo.setVisibility(View.VISIBLE);
            tv_menuAnnexInfo.setText(item.getActionItemAnnexInfo());
        }

    }

}
