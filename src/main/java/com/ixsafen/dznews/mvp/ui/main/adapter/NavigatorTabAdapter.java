/*
 * Pages through a list of tabs. For each tab it creates a fragment whose class the template
 * matcher picks from the tab's template, and hands that fragment the tab object in its arguments.
 * The view pager calls getItem, getPageTitle and setPrimaryItem. setPrimaryItem records the
 * fragment on screen, so callers can reach it through getCurFragment.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixsafen.dznews.app.config.UITemplateMatcher;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.ArrayList;

public class NavigatorTabAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ArrayList<CarouselNews> mTabs;
    private Fragment mCurFragment;

    public NavigatorTabAdapter(FragmentManager fm, Context mContext, ArrayList<CarouselNews> tabs) {
        super(fm);
        this.mContext = mContext;
        this.mTabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list gives zero pages.
        return mTabs != null ? mTabs.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        CarouselNews carouselNews = mTabs.get(position);
        Bundle mBundle = new Bundle();
        // The created fragment reads its tab back from this argument key.
        mBundle.putParcelable("CarouselNews", carouselNews);
        return Fragment.instantiate(mContext,
                UITemplateMatcher.getInstance().getNavigatorTemplate(carouselNews.getTemplate()),
                mBundle);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed tab list is shown in full.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurFragment = (Fragment) object;
    }

    public Fragment getCurFragment() {
        // Null until the pager has first called setPrimaryItem.
        return mCurFragment;
    }
}
