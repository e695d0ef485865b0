package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * Banner page: the picture with its title along the bottom (no title bar when the item has none).
 * A tap tells the gallery callback, when one is set, and opens the item's page.
 */
public class NormalBannerHolderView implements Holder<CarouselNews> {

    private View mItemView;
    private ImageView mImage;
    private TextView mTitle;
    private IOnItemClick click;

    @Override
    public View createView(Context context) {
        mItemView = LayoutInflater.from(context).inflate(R.layout.ui_banner_normal, null);
        mImage = (ImageView) mItemView.findViewById(R.id.ui_banner_image);
        mTitle = (TextView) mItemView.findViewById(R.id.ui_banner_title);
        return mItemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final CarouselNews data) {
        ImageLoader.with(context).placeHolder(R.drawable.img_default_bg).load(data.getImgUrl()).into(mImage);
        mTitle.setText(data.getTitle());
        mTitle.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        mItemView.setOnClickListener(v -> {
            if (click != null) click.itemClick(position);
            PageSkip.skipNewsDetailPage(context, data);
        });
    }

    /**
     * Registers the callback told of a tap with the page's position.
     */
    public void openGallery(IOnItemClick listener) {
        this.click = listener;
    }

    public interface IOnItemClick {
        void itemClick(int position);
    }
}
