/*
 * Shows a department's sub-items, taken from a DepData passed in the launch bundle, as a list.
 * initData makes the empty layout visible and calls loadData, which shows error type 1 when
 * offline. Otherwise showData converts each SubDepData into a CarouselNews and replaces or appends
 * the adapter's data based on isRefresh. Tapping the empty layout retries after one second.
 * Tapping a row opens DepUploadActivity with that row's CarouselNews. The data itself is never
 * fetched here; connectivity only decides whether it is shown.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorFAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/DepListFActivity")
public class DepListFActivity extends HBaseRecyclerViewActivity {
    /**
     * Set in initBundle; getTitleName and loadData dereference it, so the launch bundle must carry
     * a DepData under KEY_DEP_DATA.
     */
    private DepData mDepData;

    @Override
    protected String getTitleName() {
        return mDepData.getTitle();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The margin is 75dp, converted to pixels, on one side and 0 on the other.
        return new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.shape_list_divider)
                .showLastDivider()
                .margin(DensityUtil.dp2px(75.0F), 0)
                .build();
    }

    /**
     * Injects nothing; this screen has no Dagger component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorFAdapter();
    }

    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // Ignores the requested mode and always passes NONE to the base class.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Stays null when the bundle lacks the key.
            mDepData = (DepData) bundle.getParcelable("KEY_DEP_DATA");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error type 2 is shown for the one-second delay before loadData runs again.
                mEmptyLayout.setErrorType(2);
                // A Handler created here uses the current thread's looper, so loadData runs back
                // on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000L);
            }
        });
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepListFActivity.this.finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mEmptyLayout.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        // The list comes from the bundle data; no request is made, and a retry only re-checks
        // connectivity.
        List<SubDepData> subDepDataList = mDepData.getSubDepData();
        if (!DeviceUtils.netIsConnected(this)) {
            showNetError();
        } else {
            showData(subDepDataList);
        }
    }

    private void showData(List<SubDepData> datas) {
        // Type 4 is set first and is replaced by 5 only when a refresh finds no data and the
        // adapter is empty.
        mEmptyLayout.setErrorType(4);
        if (datas != null && datas.size() != 0) {
            List<CarouselNews> carouselNewsList = new ArrayList<>();
            // Each SubDepData keeps its id and title, and its image file becomes the news image
            // URL.
            for (SubDepData item : datas) {
                CarouselNews news = new CarouselNews();
                news.setId(item.getId());
                news.setTitle(item.getTitle());
                news.setImgUrl(item.getImageFile());
                carouselNewsList.add(news);
            }
            // isRefresh comes from the base class: true replaces the list, false appends to it.
            if (isRefresh) {
                mAdapter.replaceData(carouselNewsList);
            } else {
                mAdapter.addData(carouselNewsList);
            }
        } else {
            if (isRefresh) {
                // An empty refresh leaves items that are already shown in place.
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                // A non-refresh load that brings no data shows a "no more data" toast instead.
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }

    private void showNetError() {
        mEmptyLayout.setErrorType(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
        // Skips navigation when the adapter has no item at that position.
        if (carouselNews != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_DEP_SUB_DATA", carouselNews);
            PageSkip.startActivity(this, "/main/DepUploadActivity", bundle);
        }
    }
}
