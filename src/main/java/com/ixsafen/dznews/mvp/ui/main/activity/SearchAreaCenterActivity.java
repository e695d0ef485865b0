/*
 * Lists local items matching a search key and switches the app to the one the user taps.
 * openSearchAreaCenterPage packs the key into a bundle and routes here, and initBundle reads it
 * back. initData and pull-to-refresh send the key to the presenter, whose results land in
 * handleSearchLocalAppItems or showNoData. A tap hands the item's id to the presenter's
 * initLocalApp. handleChangeLocalApp posts a NotifiChangeApp event on the default EventBus and
 * routes to the main activity.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerAreaCenterComponent;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.event.NotifiChangeApp;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.AreaSearchAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/main/SearchAreaCenterActivity")
public class SearchAreaCenterActivity extends HBaseRecyclerViewActivity<AreaCenterPresenter>
        implements AreaCenterContract.View{


    /**
     * Search text; it is an empty string when the bundle lacks the key, and it is sent as is on
     * every request.
     */
    private String mSearchKey;

    /**
     * Shared by openSearchAreaCenterPage and initBundle, so both sides of the bundle use the same
     * key.
     */
    public static final String SEARCH_KEY_BUNDLE_KEY = "SEARCH_KEY";

    public static void openSearchAreaCenterPage(Context context, String searchKey) {
        Bundle mBundle = new Bundle();
        mBundle.putString(SEARCH_KEY_BUNDLE_KEY, searchKey);
        PageSkip.startActivity(context, "/main/SearchAreaCenterActivity", mBundle);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAreaCenterComponent
                .builder()
                .appComponent(appComponent)
                .areaCenterModule(new AreaCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        if (bundle != null) {
            // A bundle without the key, or one holding a null value for it, yields "" rather than
            // null.
            mSearchKey = bundle.getString(SEARCH_KEY_BUNDLE_KEY,"");
            return super.initBundle(bundle);
        }
        // A null bundle returns false without running the base handling, unlike a bundle that
        // merely lacks the key.
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Rows are separated by a line of the size_0_5 dimension in divider_gray.
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.divider_gray)
                .build();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // Applied after the base widget setup, so this is the mode in effect for the list.
        setRecylerMode(RecyclerMode.NONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setBackgroundColor(Color.WHITE);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The base initData is not called here; this search request is the only initial load.
        mPresenter.getSearchLocalItem(mSearchKey);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new AreaSearchAdapter();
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
        mTitleBar.setTitle(R.string.area_center);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void handleLocalPaents(List<LocalAppParent> data) {

    }

    @Override
    public void handleLocationAppItem(LocalItem data,String type) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        LocalItem localItem = (LocalItem) adapter.getItem(position);
        // Only the item's id and this activity as context go to the presenter; the list itself is
        // left unchanged.
        mPresenter.initLocalApp(this, localItem.getId());



    }

    @Override
    public void handleChangeLocalApp() {
        // The event is posted first, then the main activity is opened through the router with no
        // bundle.
        EventBus.getDefault().post(new NotifiChangeApp());

        PageSkip.startActivity(this, "/main/mainActivity", null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

        // Repeats the same search with the stored key.
        mPresenter.getSearchLocalItem(mSearchKey);
    }

    @Override
    public void handleSearchLocalAppItems(List<LocalItem> data) {
        // Type 4 is set for each reply and replaced with 5 only for an empty refresh on an empty
        // adapter. A null or empty list during load-more keeps the rows and toasts that there is
        // no more data.
        mEmptyLayout.setErrorType(4);
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }else {
            if (isRefresh) {
                // A refresh replaces all rows with the new results; otherwise the results are
                // appended.
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void showNoData(String message) {
        // With no rows, the failure shows in the empty layout as type 1, plus the message when it
        // is non-empty. With rows present, the layout is reset to type 4 and a toast shows the
        // message or the network error string.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message == null ?
                    getString(R.string.net_error) : message);
        }
    }
}
