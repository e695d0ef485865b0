/*
 * Shows the service entries that belong to one CarouselNews received in the fragment arguments.
 * initBundle extracts that news item, its id and the title-bar flag. initData and taps on the
 * empty layout both ask ServicePresenter for data with that id. The presenter answers through
 * handleServiceDatas, which adds one ServiceItemView per entry to the LinearLayout, or through
 * showNoData. mEmptyLayout is made visible in initWidget, and its error type is switched as
 * results arrive.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerServiceComponent;
import com.ixsafen.dznews.di.module.main.ServiceModule;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter;
import com.ixsafen.dznews.mvp.ui.widget.ServiceItemView;

import java.util.List;

public class TabServiceFragment extends HBaseTitleFragment<ServicePresenter> implements ServiceContract.View {
    @BindView(R.id.service_content)
    LinearLayout llViewContain;
    /**
     * Stays 0 when the arguments carry no CarouselNews, and that 0 is then sent to getServiceData.
     */
    private long mCarouselNewsId;
    private CarouselNews mCarouselNews;

    /**
     * Defaults to false, unlike the search tab, so the title bar is hidden unless the arguments
     * ask for it.
     */
    private boolean needTitleBar = false;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerServiceComponent.builder().appComponent(appComponent).serviceModule(new ServiceModule(this)).build().inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Read under the key "CarouselNews", and its id is copied only when the parcelable is
            // present.
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (mCarouselNews != null) {
                mCarouselNewsId = mCarouselNews.getId();
            }
            needTitleBar = bundle.getBoolean("NeedTitleBar",false);
        }
    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        // The empty layout is shown up front so there is something on screen before any service
        // data arrives.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }
    private void initTitleBar() {
        if (needTitleBar){
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            // Uses the news title when it is non-empty, and otherwise falls back to the
            // R.string.home_tab_search resource.
            mTitleBar.setTitle(TextUtils.isEmpty(mCarouselNews.getTitle()) ? getString(R.string.home_tab_search) : mCarouselNews.getTitle());
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        }else {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getServiceData(mCarouselNewsId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_tab_service;
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // A tap on the empty layout retries with the same id that initData used.
        mPresenter.getServiceData(mCarouselNewsId);
    }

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
        DZToastUtil.showShort(message);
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
    public void showNoData(String message) {
        // Sets error type 1, and replaces the layout's message only when the presenter supplies a
        // non-empty one.
        mEmptyLayout.setErrorType(1);
        if (!TextUtils.isEmpty(message))
            mEmptyLayout.setErrorMessage(message);
    }

    @Override
    public void handleServiceDatas(ModilarListData data) {
        // Type 4 is set first and stays in place only when entries exist, since a null data object
        // or an empty or null list switches it to 5.
        mEmptyLayout.setErrorType(4);
        List<CarouselNews> mModilars=null;
        if (data!=null){
            mModilars = data.getModilars();
        }

        if (mModilars != null && mModilars.size() != 0) {
            for (CarouselNews carouselNews : mModilars) {
                // Each entry becomes its own view, appended after whatever children llViewContain
                // already holds.
                ServiceItemView serviceItemView = new ServiceItemView(mContext, carouselNews);
                llViewContain.addView(serviceItemView);
            }
        } else {
            mEmptyLayout.setErrorType(5);
        }
    }
}
