/*
 * Shows a three-column grid of service items under an optional auto-turning banner, both for the
 * CarouselNews given in the arguments. initBundle keeps the item and its id, initWidget styles the
 * title bar and sizes the banner, and initData requests that id's data. handleTabYunDatas fills
 * the grid from the modilars list and the banner from the focus list, while it and showMessage
 * switch the empty layout's type. The banner stops turning in onPause and restarts in onResume,
 * and tapping a grid item opens its detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabCloudComponent;
import com.ixsafen.dznews.di.module.main.TabCloudModule;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabCloudPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.TabCloudServiceAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

public class TabCloudFragment extends HBaseRecyclerViewFragment<TabCloudPresenter> implements
        TabCloudContract.View {

    /**
     * Left at 0 when the bundle or the item is missing; initData sends it unchanged.
     */
    private long mCarouselNewsId;
    private CarouselNews mCarouselNews;
    @BindView(R.id.cloud_top_banner) CusConvenientBanner mBanner;
    /**
     * Seconds between banner pages; every startTurning call multiplies it by 1000, giving 3000 ms.
     */
    private final int TURNING_TIME = 3;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabCloudComponent.builder().appComponent(appComponent)
                .tabCloudModule(new TabCloudModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
        }
    }



    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        setRecylerMode(RecyclerMode.NONE);
        // Adds vertical dividers between grid columns; the horizontal ones come separately from
        // getDividerItemDecoration.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_0_5).colorResId(R.color.divider_gray).build());

        int width = (int) DeviceUtils.getScreenWidth(mContext);
        // Example: a 1080 px wide screen gives a 1080 by 540 banner; requestLayout applies the
        // changed params.
        mBanner.getLayoutParams().width = width;
        mBanner.getLayoutParams().height = width / 2; // 按比例设置
        mBanner.requestLayout();
        mBanner.setVisibility(View.GONE); //  默认banner不可见
        mEmptyLayout.setVisibility(View.VISIBLE);// 默认可一来时可见

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends mCarouselNewsId, which initBundle set from the argument.
        mPresenter.getTabCloudData(mCarouselNewsId);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_cloud;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new TabCloudServiceAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three items per row.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // showLastDivider also draws a divider under the last row.
        return new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_0_5).colorResId(R.color.divider_gray).showLastDivider().build();
    }


    /*----------------------------------- cloud  part  ----------------------------------- */

    @Override
    public void handleTabYunDatas(ModilarListData mExternalCloud) {
        // Type 4 is set first and replaced by type 5 only when both lists are null or empty.
        mEmptyLayout.setErrorType(4);
        List<CarouselNews> mFocus = mExternalCloud.getFocus();
        List<CarouselNews> mModilars = mExternalCloud.getModilars();

        if ((mFocus == null || mFocus.size() == 0) && (mModilars == null || mModilars.size() == 0)) {
            mEmptyLayout.setErrorType(5);
            return;
        }

        // If modilars is empty but focus is not, replaceData is skipped and the grid keeps its
        // previous items.
        if (mModilars != null && mModilars.size() > 0) {
            mAdapter.replaceData(mModilars);
        }

        // 轮播图
        if (mFocus != null && mFocus.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<CarouselNews> focus = mFocus;
            // Each page gets a new NormalBannerHolderView. The indicator array holds the normal
            // image first and the focused image second.
            mBanner.setPages(new CBViewHolderCreator<NormalBannerHolderView>() {
                @Override
                public NormalBannerHolderView createHolder() {
                    return new NormalBannerHolderView();
                }
            }, focus).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
            mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Turning starts once the pages are set, at TURNING_TIME * 1000 = 3000 ms.
            mBanner.startTurning(TURNING_TIME*1000);
        }else {
            // Without focus items the banner is hidden again, even if an earlier response showed
            // it.
            mBanner.setVisibility(View.GONE);
        }
    }


    /*--------------------------------- item click ----------------------------------- */

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check skips navigation when the adapter returns no item for the position.
        CarouselNews itemCarouselNews = (CarouselNews) adapter.getItem(position);
        if (itemCarouselNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), itemCarouselNews);
        }
    }

    /*----------------------------------- inner  method ---------------------------------- */


    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Uses the item's title when it is present and non-empty; otherwise a fixed fallback
        // title.
        mTitleBar.setTitle((mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle())) ? mCarouselNews.getTitle() : "云社区");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }


    /*-------------------------------- common  flow method -------------------------------- */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The result depends on whether the grid already holds items. With an empty grid the
        // layout becomes type 1 and shows the message if it is non-empty. Otherwise the items
        // stay, the layout becomes type 4, and the message is toasted, with the net_error text
        // standing in for null. Example: three items plus "timeout" gives a "timeout" toast over
        // the grid.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        }else {
            mEmptyLayout.setErrorType(4);
            if (message == null) {
                message = mContext.getString(R.string.net_error);
            }
            DZToastUtil.showShort(message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }



    @Override
    public void onPause() {
        super.onPause();
        // mBanner is null once the binding has been cleared, hence the check before stopping.
        if (mBanner != null && mBanner.isTurning()) {
            mBanner.stopTurning(); // 停止翻页
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null && !mBanner.isTurning()){
            // Resumes at the same 3000 ms interval used when the pages are set.
            mBanner.startTurning(TURNING_TIME * 1000); // 重新开始
        }

    }
}
