/*
 * Shows a paged list of live entries in a pull-to-refresh recycler view and passes taps on to
 * subclasses. Dagger injects a NoahLiveListPresenter built with this fragment as its View. Lazy
 * load, refresh and load-more each ask the presenter for page mPage, and results come back through
 * showNoahSenseLiveList, showMessage and hideLoading. The inherited isRefresh flag decides whether
 * results replace or extend the adapter data, and which indicator is closed.
 */
package com.dravator.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.live.NoahLiveListItemClickListener;
import com.dravator.live.R;
import com.dravator.live.adapter.NoahLiveListAdapter;
import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.di.DaggerNoahLiveListComponent;
import com.dravator.live.di.NoahLiveListModule;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.presenter.NoahLiveListPresenter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.HToast;

import java.util.ArrayList;

/**
 * Concrete subclasses decide what a tapped entry opens, through onListItemClick with the entry's
 * id.
 */
public abstract class NoahLiveListFragment extends HBaseRecyclerViewFragment<NoahLiveListPresenter> implements NoahLiveListContract.View, NoahLiveListItemClickListener {

    /**
     * The module receives this fragment so the presenter it builds reports back here. inject must
     * run before mPresenter is used by the load callbacks.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNoahLiveListComponent
                .builder()
                .appComponent(appComponent)
                .noahLiveListModule(new NoahLiveListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout stays visible as a placeholder until the first result or error arrives.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_5)
                .colorResId(R.color.noah_live_listitem_sense_line)
                .build();
    }

    @Override
    public void setData(Object content) {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NoahLiveListAdapter(mContext);
    }

    /**
     * The empty layout is hidden first and shown again only when a refresh leaves the list empty.
     * On load-more, an empty page keeps the existing rows and only shows a toast.
     */
    @Override
    public void showNoahSenseLiveList(ArrayList<NoahLiveEntity> noahLiveEntities) {
        mEmptyLayout.setVisibility(View.GONE);
        if (noahLiveEntities == null || noahLiveEntities.size()==0) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<NoahLiveEntity>());
                // After replacing with an empty list the count is zero, so a refresh with no data
                // always reaches the no-data state.
                if (mAdapter.getItemCount() == 0) {
                    // no-data state
                    mEmptyLayout.setErrorType(5);
                }
            }else{
                HToast.showShort(R.string.noah_live_no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(noahLiveEntities);
            } else {
                mAdapter.addData(noahLiveEntities);
            }
        }
    }

    /**
     * The item is cast to NoahLiveEntity, so the adapter must hold only that type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        NoahLiveEntity item = (NoahLiveEntity) adapter.getItem(position);
        onListItemClick(item.id);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load goes through the same presenter call as refresh and load-more.
        mPresenter.getNoahSenseLiveList(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // super runs first, so the base class handles the gesture before mPage is read for the
        // request.
        super.onLoadMore(refreshlayout);
        mPresenter.getNoahSenseLiveList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNoahSenseLiveList(mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes whichever indicator matches the kind of load in progress; a load-more ends with
        // finishLoadMore, not finishRefresh.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows, the error goes onto the full-screen layout, and a blank message keeps that
        // layout's own text. With rows present, the layout is hidden and a toast shows instead,
        // falling back to the network-error string when the message is null.
        if (mAdapter.getItemCount() == 0) {
            // network-error state
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            if (message == null) {
                message = mContext.getString(R.string.noah_live_net_error);
            }
            HToast.showShort(message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }
}
