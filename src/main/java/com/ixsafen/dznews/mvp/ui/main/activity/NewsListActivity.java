/*
 * Shows a fixed list of SimpleNews items passed in the launch bundle under a title bar, and opens
 * the detail page for a tapped item. initBundle reads the list and the title, initData sets up the
 * title bar and hands the list to NewsListAdapter, and onItemClick opens the item and then asks
 * the adapter to rebind its row.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoListHelpActivity;

import java.util.List;

@Route(path = "/main/NewsListActivity")
public class NewsListActivity extends VideoListHelpActivity {

    /**
     * Filled from "SimpleNewsData" only; stays null when the bundle is null or lacks that key.
     */
    private List<SimpleNews> newsList;
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sub_news_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this);
    }

    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        // Whatever mode is requested, NONE is what goes on to the base implementation.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            newsList = bundle.getParcelableArrayList("SimpleNewsData");
            title = bundle.getString("SimpleNewsTitle");
        }
        // The base call is made even for a null bundle, which leaves both the list and the title
        // null.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        // addData appends, so these rows follow anything the base initData may already have put in
        // the adapter.
        mAdapter.addData(newsList);
    }

    private void initTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        if (simpleNews != null) {
            // After the detail page is opened the row is rebound; for example, position 2 with one
            // header row notifies index 3, and that same number is passed as the payload.
            PageSkip.skipNewsDetailPage(this, simpleNews);
            // adapter position includes the header rows
            int localChange = position + adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(localChange, localChange);
        }
    }
}
