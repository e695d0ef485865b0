/*
 * Backs a ViewPager with a list of image URLs, building a new ImageView for each page the pager
 * asks for and removing it when the pager drops that page. The page view itself is the key object
 * returned from instantiateItem, which is why isViewFromObject compares identity. Images load
 * through ImageLoader, and a tap on any page goes to the single listener, if one is set.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

import java.util.ArrayList;

/**
 * One page per picture, shown whole on black. A tap on a picture goes to the photo click listener.
 */
public class SimpleViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> mImageUrls;
    private OnPhotoViewClickListener mListener;

    public SimpleViewPagerAdapter(Context context, ArrayList<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so instantiateItem is never asked for a page of it.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundResource(R.color.ui_photo_bg);
        // The listener is looked up at tap time, so one set after the pages were built still
        // receives taps.
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPhotoClick();
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.with(mContext).isIgnorePicTextMode(true).load(mImageUrls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoViewClickListener {
        void onPhotoClick();
    }
}
