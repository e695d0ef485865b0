/*
 * Pager adapter that builds one fragment for each FootTabClassEntity and passes the entity's
 * CarouselNews in the fragment arguments. Page titles come from a separate tab-entity list. Both
 * lists are supplied from outside through setters. Calling notifyDataSetChanged after changing
 * them removes every fragment held by the activity's support FragmentManager, so all pages are
 * rebuilt from the new data.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.entity.FootTabClassEntity;

import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private FragmentActivity mContext;

    private List<CustomTabEntity> mTabEntities;
    private List<FootTabClassEntity> mClassList;

    public MainPageAdapter(FragmentActivity context) {
        super(context.getSupportFragmentManager());
        this.fragmentManager = context.getSupportFragmentManager();
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // With no class list the pager gets null. getCount returns 0 in that case, so the pager
        // does not ask for items then.
        if (mClassList != null && mClassList.size() > 0) {
            FootTabClassEntity classEntity = mClassList.get(position);
            CarouselNews mCarouselNews = classEntity.getmCarouselNews();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("CarouselNews", mCarouselNews);
            // Pages whose template is TSEA001 or TCOM008 get the NeedTitleBar flag set to true.
            // For all other templates the flag is left out of the bundle.
            if (TextUtils.equals(mCarouselNews.getTemplate(), "TSEA001") || TextUtils.equals(mCarouselNews.getTemplate(), "TCOM008")) {
                mBundle.putBoolean("NeedTitleBar", true);
            }
            // The fragment is created by reflection from the entity's class name, with the bundle
            // as its arguments.
            fragment = Fragment.instantiate(mContext, classEntity.getmClass().getName(), mBundle);
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mClassList != null ? mClassList.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles index mTabEntities by the same position as mClassList, so the two lists must
        // match in order and be at least as long.
        return mTabEntities != null ? mTabEntities.get(position).getTabTitle() : "";
    }

    @Override
    public int getItemPosition(Object object) {//数据变化时让所有页面重新创建
        return POSITION_NONE;
    }

    //刷新前先移除已添加的全部Fragment
    @Override
    public void notifyDataSetChanged() {
        // Removes every fragment the manager holds, not only this pager's pages. The transaction
        // runs at once, so super does not find stale fragments when it asks for items again.
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        super.notifyDataSetChanged();
    }

    public List<CustomTabEntity> getmTabEntities() {
        return mTabEntities;
    }

    public void setmTabEntities(List<CustomTabEntity> mTabEntities) {
        this.mTabEntities = mTabEntities;
    }

    public List<FootTabClassEntity> getmClassList() {
        return mClassList;
    }

    public void setmClassList(List<FootTabClassEntity> mClassList) {
        this.mClassList = mClassList;
    }

}
