/*
 * Shows a plain list of news items for one column: the column comes from the fragment arguments,
 * the presenter is asked for its list by column id, and the answer arrives through handleListData
 * or showNoData. The recycler mode is forced to NONE. Within this class the list is requested only
 * in initData and after a tap on the empty layout. The inherited isRefresh flag decides whether
 * results replace or extend the adapter and which refresh indicator hideLoading closes. Tapping a
 * row opens the news detail page for that item.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListFComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListFModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorFAdapter;

import java.util.List;

public class NavigatorListFFragment extends HBaseRecyclerViewFragment<NavigatorListFPresenter>
        implements NavigatorListFContract.View {
    /**
     * Column whose id is sent with every list request; initBundle sets it, and it is not null
     * after that.
     */
    protected CarouselNews mCarouselNews;

    public static NavigatorListFFragment newInstance() {
        NavigatorListFFragment fragment = new NavigatorListFFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects the
        // presenter; initData and onClickEmptyLayout use mPresenter, so injection has to come
        // first.
        DaggerNavigatorListFComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListFModule(new NavigatorListFModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Dividers use shape_list_divider, are drawn under the last row too, and are inset 75 dp
        // on the left and 0 on the right; dp2px turns the 75 dp into pixels for the screen's
        // density.
        return new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_list_divider).showLastDivider().margin(DensityUtil.dp2px(75), 0).build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorFAdapter();
    }

    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        // The argument is ignored: whatever mode the base class asks for, NONE is passed up.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without arguments an empty CarouselNews is used, so later getId() calls have an object
        // to read even though its id may be unset.
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        } else {
            mCarouselNews = new CarouselNews();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter's items must be CarouselNews, or this cast throws ClassCastException.
        CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
        PageSkip.skipNewsDetailPage(mContext, carouselNews);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Error type 2 is set before the first request and stays until handleListData or
        // showNoData changes it.
        mEmptyLayout.setErrorType(2);
        mPresenter.getListData(mCarouselNews.getId());
    }

    @Override
    public void handleListData(ModilarListData data) {
        // Type 4 is set on every response and is replaced by type 5 only when a refresh returns
        // nothing and the list is still empty.
        mEmptyLayout.setErrorType(4);
        List<CarouselNews> newsData = null;
        if (data != null) {
            newsData = data.getModilars();
        }
        // null data, a null list and an empty list are all treated as no results.
        if (newsData == null || newsData.size() == 0) {
            // On a refresh with no results any rows already shown are kept, and the empty state
            // appears only when there are none; outside a refresh an empty answer means the list
            // has ended and is shown as a toast.
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // Example: a refresh with 10 items replaces whatever is shown, and a later non-refresh
            // response with 10 more gives 20 rows.
            if (isRefresh) {
                mAdapter.replaceData(newsData);
            } else {
                mAdapter.addData(newsData);
            }
        }
    }

    @Override
    public void showNoData(String msg) {
        // With no rows the whole page shows error type 1; when rows are already shown they stay,
        // and the failure appears only as a toast, using net_error when msg is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        // The Handler is tied to the looper of the thread running this click, and the request for
        // the same column id goes out 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getListData(mCarouselNews.getId());
            }
        }, 500);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the indicator that matches the kind of load that just ended.
        if (isRefresh) mRefreshLayout.finishRefresh();
        else mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
