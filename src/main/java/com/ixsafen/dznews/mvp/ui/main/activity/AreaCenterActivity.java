/*
 * Area switching screen. The presenter loads grouped local apps into an expandable list and looks
 * up an app for the device's stored district, offered as a one-tap choice. Choosing a list child
 * or the located item asks the presenter to switch to that app's id. When the presenter confirms
 * through handleChangeLocalApp, a NotifiChangeApp event is posted on the default EventBus and the
 * screen closes. The search button hands the typed keyword to a separate search page.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerAreaCenterComponent;
import com.ixsafen.dznews.di.module.main.AreaCenterModule;
import com.ixsafen.dznews.event.NotifiChangeApp;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppEntity;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.AreaCenterAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 地区切换中心
 */
@Route(path = "/main/AreaCenterActivity")
public class AreaCenterActivity extends HBaseTitleActivity<AreaCenterPresenter>
        implements AreaCenterContract.View {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etAppKey)
    EditText etAppKey;
    @BindView(R.id.tvAutoLocal)
    TextView tvAutoLocal;
    @BindView(R.id.elAreaList)
    ExpandableListView elAreaList;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Created in initWidget, but attached to the list only when non-empty data arrives in
     * handleLocalPaents.
     */
    private AreaCenterAdapter adapter;
    /**
     * Holds the located app between the presenter's reply and the tap that uses it.
     */
    private LocalItem mLocalItem;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAreaCenterComponent
                .builder()
                .appComponent(appComponent)
                .areaCenterModule(new AreaCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        adapter = new AreaCenterAdapter(AreaCenterActivity.this);
        // Passing null removes the list's default expand/collapse arrow.
        elAreaList.setGroupIndicator(null);
        elAreaList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The presenter switches to the child entity's id. Returning true marks the click
                // as handled.
                LocalAppEntity item = adapter.getChild(groupPosition, childPosition);
                mPresenter.initLocalApp(AreaCenterActivity.this, item.getId());
                return true;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw, untrimmed keyword on, even when it is empty.
                SearchAreaCenterActivity.openSearchAreaCenterPage(AreaCenterActivity.this, etAppKey.getText().toString());
            }
        });

        // An empty district means no usable location, so the auto-locate entry is disabled with an
        // error text and no lookup is made. Otherwise the presenter's answer arrives in
        // handleLocationAppItem.
        if (TextUtils.isEmpty(DUtils.getLocationInfo(AreaCenterActivity.this).getDistrict())) {
            tvAutoLocal.setEnabled(false);
            tvAutoLocal.setText(R.string.location_error);
        } else {
            mPresenter.getLocationAppItem(DUtils.getLocationInfo(AreaCenterActivity.this).getDistrict());
        }

        tvAutoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mLocalItem stays null until a lookup returns an app, so a tap before then, or
                // after a failed lookup, does nothing.
                if (null != mLocalItem) {
                    mPresenter.initLocalApp(AreaCenterActivity.this, mLocalItem.getId());
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the grouped app list; the result comes back through handleLocalPaents.
        mPresenter.getLocalApps();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_area_center;
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped rather than shown as blank toasts.
        if (!TextUtils.isEmpty(message))
            DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.area_center);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(AreaCenterActivity.this));
    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void handleLocalPaents(List<LocalAppParent> data) {
        // Null or empty data leaves the list as it was. Otherwise the adapter gets the groups and
        // is set on the list, which redraws from it.
        if (null != data && data.size() > 0) {
            adapter.setData(data);
            elAreaList.setAdapter(adapter);
        }
    }

    @Override
    public void handleChangeLocalApp() {
        // Posts the change event before finishing, so listeners elsewhere learn of the new app
        // while this screen closes.
        EventBus.getDefault().post(new NotifiChangeApp());
        finish();
    }

    @Override
    public void handleSearchLocalAppItems(List<LocalItem> data) {

    }

    @Override
    public void handleLocationAppItem(LocalItem data, String message) {
        // Stores the result even when it is null, which clears any earlier match. With no match
        // the entry is disabled and shows the presenter's message; with a match it is enabled and
        // labeled with the app's title.
        mLocalItem = data;
        if (null == data) {
            tvAutoLocal.setEnabled(false);
            tvAutoLocal.setText(message);
        } else {
            tvAutoLocal.setEnabled(true);
            tvAutoLocal.setText(data.getTitle());
        }
    }
}
