/*
 * Horizontal strip of news blocks: a LinearLayout wrapping a HorizontalRecycleView whose items are
 * 22% of the screen wide. The view itself is the adapter's binding callback, creating
 * BlockItemViewHolder instances in initHolder and filling them in bindingData; tapping a block
 * opens its news detail page.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class HorizontalBlockView extends LinearLayout implements IRecommendBindingData<CarouselNews> {

    private Context mContext;

    HorizontalRecycleView<CarouselNews> hlist;

    public HorizontalBlockView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public HorizontalBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    /**
     * Order matters: setWidthPer runs while no adapter exists, so only the stored ratio changes
     * and the adapter built by setAdapterItemLayout picks up 0.22; setIBindingData must follow
     * setAdapterItemLayout because it calls the adapter without a null check.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hlist = new HorizontalRecycleView<>(context);
        hlist.setWidthPer(0.22f);
        hlist.setAdapterItemLayout(R.layout.horizontal_block_item_layout);
        hlist.setIBindingData(this);
        addView(hlist, params);
    }

    /**
     * Safe to call any time after construction, since init has already created the adapter.
     */
    public void setData(List<CarouselNews> datas) {
        hlist.setData(datas);
    }

    @Override
    public void bindingData(final CarouselNews item, RecyclerView.ViewHolder holder) {
        // The cast holds because, with this view registered as listener during init, the adapter
        // creates its holders through initHolder.
        BlockItemViewHolder myHolder = (BlockItemViewHolder) holder;
        myHolder.title.setText(item.getTitle());


        ImageLoader
                .with(mContext).isIgnorePicTextMode(true)
                .load(item.getImgUrl()).into(myHolder.ivBlockImg);

        // A new listener is set on each bind, replacing the one from the holder's previous item,
        // so a recycled view opens the item it now shows.
        myHolder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSkip.skipNewsDetailPage(mContext,item);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder initHolder(View view) {
        BlockItemViewHolder holder = new BlockItemViewHolder(view);
        holder.title = (TextView) view.findViewById(R.id.tvBlockTitle);
        holder.ivBlockImg = (ImageView) view.findViewById(R.id.ivBlockImg);
        return holder;
    }

    public class BlockItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView ivBlockImg;

        public BlockItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
