/*
 * Pager adapter that shows one image page per splash item and reports taps through
 * BannerItemListener. The constructor copies the item list and inflates a matching number of page
 * views up front. instantiateItem loads the item's image into its pre-built view, attaches the
 * click listener and adds the view to the container. destroyItem only detaches that view, and a
 * null or empty list gives zero pages.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BootBannerPagerAdapter extends PagerAdapter {
    private Context mContext;
    List<SplashExtendList> mData = new ArrayList<>();
    /**
     * Holds one view per entry in mData at the same index; both lists are filled together, and
     * only in the constructor.
     */
    List<View> mViews = new ArrayList<>();
    private BannerItemListener bannerItemListener;

    public BootBannerPagerAdapter(Context context, List<SplashExtendList> _datas) {
        this.mContext = context;
        if (_datas != null && _datas.size() > 0) {
            mData.addAll(_datas);
            int size = _datas.size();
            for (int i = 0; i < size; ++i) {
                // Inflated with a null parent, so the layout root's params are not applied until
                // the pager adds the view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_pager_banner_item, null);
                mViews.add(view);
            }
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mViews.get(position);
        ImageView simpleView = (ImageView) view.findViewById(R.id.simpleDraweeView);
        // The image is loaded again each time a page is instantiated, since the same view can be
        // detached and reattached.
        ImageLoader.with(mContext).isIgnorePicTextMode(true)
                .load(mData.get(position).getImg()).into(simpleView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the page was instantiated
                // still receives taps.
                if (bannerItemListener != null) {
                    bannerItemListener.onBannerClick(position, mData.get(position));
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Timber.i("视图开始销魂,pos=" + position);
        container.removeView(mViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged makes the pager destroy and
        // rebuild all current pages.
        return POSITION_NONE;
    }

    public BannerItemListener getBannerItemListener() {
        return bannerItemListener;
    }

    public void setBannerItemListener(BannerItemListener bannerItemListener) {
        this.bannerItemListener = bannerItemListener;
    }

    public interface BannerItemListener {
        void onBannerClick(int position, SplashExtendList splashItem);
    }
}
