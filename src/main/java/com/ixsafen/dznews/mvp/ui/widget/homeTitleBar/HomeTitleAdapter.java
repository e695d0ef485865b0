/*
 * Binds a TitleBarMenuBean to one title-bar cell inflated from home_title_menu, showing an
 * optional text label and an icon. A non-empty icon URL is loaded through ImageLoader with the
 * resource id as placeholder; otherwise the resource id is set directly on the ImageView.
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

public class HomeTitleAdapter extends BaseQuickAdapter<TitleBarMenuBean, BaseViewHolder> {

    public HomeTitleAdapter() {
        super(R.layout.home_title_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleBarMenuBean item) {

        ImageView ivTitleTabIcon = (ImageView) helper.getView(R.id.title_btn_image);
        TextView tvTitleTabText = (TextView) helper.getView(R.id.title_btn_text);

        int iconRes = item.getTitleTabMenuIocnResId();
        String iconUrlPath = item.getTitleTabMenuIocnResPath();
        String iconText = item.getTitleTabMenuText();

        // Null or empty text hides the label with GONE, so icon-only tabs reserve no space for it;
        // VISIBLE is set again in the other branch because a recycled holder may still carry an
        // earlier GONE.
        if (TextUtils.isEmpty(iconText)) {
            tvTitleTabText.setVisibility(View.GONE);
        } else {
            tvTitleTabText.setVisibility(View.VISIBLE);
            tvTitleTabText.setText(iconText);
        }

        if (TextUtils.isEmpty(iconUrlPath)) {
            ivTitleTabIcon.setImageResource(iconRes);
        } else {
            ImageLoader
                    .with(mContext)
                    .load(iconUrlPath)
                    .placeHolder(iconRes)
                    .into(ivTitleTabIcon);
        }
    }
}
