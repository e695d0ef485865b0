/*
 * Shows a paged list of news items belonging to one theme. openMoreThemeNews packs the theme id
 * and name into a Bundle, and initBundle reads them back. initData, pull-to-refresh and load-more
 * each ask the presenter for that theme id at the inherited mPage. The presenter answers through
 * showThemeMoreNews, showMessage and hideLoading. In those callbacks the inherited isRefresh flag
 * decides whether rows are replaced or appended, and which refresh indicator is stopped.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerThemeMoreListComponent;
import com.ixsafen.dznews.di.module.news.ThemeMoreListModule;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.ThemeMoreListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

/**
 * Description :  更多专题
 */
@Route(path = "/news/ThemeMoreNewsListActivity")
public class ThemeMoreListActivity extends VideoListHelpActivity<ThemeMoreListPresenter> implements ThemeMoreListContract.View {

    /**
     * These keys are shared by openMoreThemeNews and initBundle, so any caller building its own
     * Bundle must use the same strings.
     */
    public static final String BUNDLE_KEY_THEMEID = "themeId";
    public static final String BUNDLE_KEY_THEME_NAME = "themeName";
    private long mThemeId;
    private String mTitleText;

    public static void openMoreThemeNews(Context mContext,long mThemeId,String mTitleText){
        Bundle mBundle = new Bundle();
        mBundle.putLong(BUNDLE_KEY_THEMEID, mThemeId);
        mBundle.putString(BUNDLE_KEY_THEME_NAME, mTitleText);
        PageSkip.startActivity(mContext, "/news/ThemeMoreNewsListActivity", mBundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerThemeMoreListComponent
                .builder()
                .appComponent(appComponent)
                .themeMoreListModule(new ThemeMoreListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
       // With no Bundle it returns false without calling super. With one, a missing id key reads
       // as 0 and a missing name as null, and a null name later gives the default title.
       if (bundle != null) {
            mThemeId = bundle.getLong(BUNDLE_KEY_THEMEID);
            mTitleText = bundle.getString(BUNDLE_KEY_THEME_NAME);
           return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // The empty layout is shown before the first request and stays until showThemeMoreNews
        // hides it or showMessage changes it.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sends whatever mPage the superclass holds; onRefresh and onLoadMore send the same call
        // after their super hooks, so only the page value differs between them.
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews itemData = (SimpleNews) adapter.getItem(position);
        if(itemData != null){
            PageSkip.skipNewsDetailPage(this, itemData);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh picks which indicator to stop, so it must still describe the request in flight
        // when the presenter calls this.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void showMessage(String message) {
        // With no rows the error goes into the empty layout as error type 1. With rows the layout
        // is hidden and a toast shows the message, or the net_error string when the message is
        // null.
        if(mAdapter.getItemCount() == 0){
            mEmptyLayout.setErrorType(1);
        }else{
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getThemeMoreInfo(mThemeId, mPage);
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to the fixed title when the theme name is null or empty.
        mTitleBar.setTitle(!TextUtils.isEmpty(mTitleText) ? mTitleText : "专题");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData data) {
        mEmptyLayout.setVisibility(View.GONE);
        // Non-empty contents replace the rows on refresh and are appended on load-more. An empty
        // result on refresh sets error type 5 only when the list has no rows. On load-more it only
        // shows the no_more_data toast and leaves the rows as they are.
        if (data != null && data.getContents() !=null && data.getContents().size() > 0) {
            if (isRefresh) {
                mAdapter.replaceData(data.getContents());
            } else {
                mAdapter.addData(data.getContents());
            }
        } else {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }
}
