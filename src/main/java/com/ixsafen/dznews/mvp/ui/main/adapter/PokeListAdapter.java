/*
 * Lists uploaded items in two row kinds, chosen by each item's type: a single-image row and a
 * three-image row. Both binders fill the title and upload time, load the images, and show a
 * verify-state tag in the app color. The width of each image in the three-image row is computed
 * once in the constructor from the screen width.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.List;

public class PokeListAdapter extends BaseMultiItemQuickAdapter<UploadContentItemData, BaseViewHolder> {

    private float atlasWidth;
    private int appColor;

    public PokeListAdapter(Context mContext) {
        // Starts with no data; items arrive later through the base adapter's data methods.
        super(null);
        float fw = UiUtils.getScreenWidth(mContext) - 2 *
                mContext.getResources().getDimension(R.dimen.listitem_padding) -
                DensityUtil.dp2px(5) * 2;
        appColor = DUtils.getAppColor(mContext);
        // Three images share the row after list padding on both sides and two 5 dp gaps; at 1080
        // px, 30 px padding and 5 dp = 15 px, (1080 - 60 - 30) / 3 = 330 px each.
        atlasWidth = fw / 3F;
        // Type 2 maps to the three-image layout and type 1 to the single-image layout, matching
        // the binder convert picks for each.
        addItemType(2, R.layout.t_listitem_imagenews_rat);
        addItemType(1, R.layout.t_listitem_basenews_ox);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        switch (item.getItemType()) {
            case 1:
                bindOxNewsView(helper, item);
                break;
            case 2:
                bindRatNewsView(helper, item);
                break;
            // Any other type value falls back to the single-image binder.
            default:
                bindOxNewsView(helper, item);
                break;
        }
    }

    private void bindOxNewsView(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.t_listitem_basenews_ox_title, item.getTitle());
        helper.setText(R.id.t_listitem_basenews_ox_from, item.getUploadTime());

        AspectRatioImageView img = helper.getView(R.id.t_listitem_basenews_ox_image);
        // With no URL the default background shows behind the image, otherwise white; the load
        // call still runs with the empty URL.
        if (TextUtils.isEmpty(item.getImgUrl())) {
            img.setBackgroundResource(R.drawable.img_default_bg);
        } else {
            img.setBackgroundColor(Color.WHITE);
        }
        ImageLoader.with(mContext).load(item.getImgUrl()).into(img);
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_ox_tag);
        // States 1 and 2 each show the tag with its own label in the app color; any other state
        // hides it, which matters because a reused row may still show the tag from an earlier
        // item.
        if (item.getVerifyState() == 1) {
            tagView.setText("未审核");
            tagView.textColor(appColor).strokeColor(appColor).update();
            tagView.setVisibility(View.VISIBLE);
        } else if (item.getVerifyState() == 2) {
            tagView.setText("已审核");
            tagView.textColor(appColor).strokeColor(appColor).update();
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    private void bindRatNewsView(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.t_listitem_imagenews_tiger_title, item.getTitle());
        helper.setText(R.id.t_listitem_imagenews_tiger_from, item.getUploadTime());

        AspectRatioImageView img1 = helper.getView(R.id.t_listitem_imagenews_tiger_image1);
        AspectRatioImageView img2 = helper.getView(R.id.t_listitem_imagenews_tiger_image2);
        AspectRatioImageView img3 = helper.getView(R.id.t_listitem_imagenews_tiger_image3);
        // Widths are set on every bind so each of the three images takes the computed third of the
        // row.
        img1.getLayoutParams().width = (int) atlasWidth;
        img1.requestLayout();
        img2.getLayoutParams().width = (int) atlasWidth;
        img2.requestLayout();
        img3.getLayoutParams().width = (int) atlasWidth;
        img3.requestLayout();
        List<String> imgUrls = item.getImgUrls();
        String aUrl = "";
        String bUrl = "";
        String cUrl = "";
        // Up to three URLs are taken in order; with two URLs the third slot stays empty, and a
        // null or empty list leaves all three empty.
        if (imgUrls != null) {
            if (imgUrls.size() > 2) {
                cUrl = imgUrls.get(2);
                bUrl = imgUrls.get(1);
                aUrl = imgUrls.get(0);
            } else if (imgUrls.size() > 1) {
                bUrl = imgUrls.get(1);
                aUrl = imgUrls.get(0);
            } else if (imgUrls.size() > 0) {
                aUrl = imgUrls.get(0);
            }
        }
        // Each empty slot loads the default background drawable in place of a photo.
        if (!TextUtils.isEmpty(aUrl)) {
            ImageLoader.with(mContext).load(item.getImgUrls().get(0)).into(img1);
        } else {
            ImageLoader.with(mContext).load(R.drawable.img_default_bg).into(img1);
        }
        if (!TextUtils.isEmpty(bUrl)) {
            ImageLoader.with(mContext).load(item.getImgUrls().get(1)).into(img2);
        } else {
            ImageLoader.with(mContext).load(R.drawable.img_default_bg).into(img2);
        }
        if (!TextUtils.isEmpty(cUrl)) {
            ImageLoader.with(mContext).load(item.getImgUrls().get(2)).into(img3);
        } else {
            ImageLoader.with(mContext).load(R.drawable.img_default_bg).into(img3);
        }

        TagTextView tagView = helper.getView(R.id.t_listitem_imagenews_tiger_tag);
        // Same tag rules as the single-image row.
        if (item.getVerifyState() == 1) {
            tagView.setText("未审核");
            tagView.textColor(appColor).strokeColor(appColor).update();
            tagView.setVisibility(View.VISIBLE);
        } else if (item.getVerifyState() == 2) {
            tagView.setText("已审核");
            tagView.textColor(appColor).strokeColor(appColor).update();
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }
}
