/*
 * Shows a header and a grid of service entries taken from a CarouselNews passed in the launch
 * bundle, and opens the detail page for a tapped entry. skipToSelf stores the CarouselNews under
 * the "CarouselNews" key and initBundle reads it back. initWidget and initData then use it for the
 * title bar, the header text and the grid contents. When the entry has no sub-list, the empty
 * layout shows the no-more-service message instead of rows.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.ServiceResult;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.adapter.MoreServiceAdapter;

import java.util.List;

@Route(path = "/main/MoreServiceActivity")
public class MoreServiceActivity extends HBaseRecyclerViewActivity {

    /**
     * Entry read from the launch bundle; it may be null, and every use checks for that before
     * reading its title or sub-list.
     */
    private CarouselNews mCarouselNews;
    private View mMoreServicesHeadView;
    private TextView tvMoreServiceItemTitle;

    /**
     * The key must match the one initBundle reads; otherwise mCarouselNews stays null and the
     * screen falls back to its empty state.
     */
    public static void skipToSelf(Context context, CarouselNews mCarouselNews) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("CarouselNews", mCarouselNews);
        PageSkip.startActivity(context, "/main/MoreServiceActivity", mBundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        // Whatever mode the base class passes in, NONE is what goes on to the base implementation.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_sub_news_list;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Requests four spans per row for the service grid.
        return new CantScrollGridLayoutManager(this, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null supplies no divider decoration for the grid.
        return null;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With a null bundle this returns false without calling the base initBundle; otherwise it
        // returns the base result after reading the entry.
        boolean b = false;
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            b = super.initBundle(bundle);
        }
        return b;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // The empty layout is made visible here, and initData later switches its type depending on
        // whether any services exist.
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Inflated with no parent, so the header is built on its own before being handed to the
        // adapter; its colour strip is tinted with the app colour below.
        mMoreServicesHeadView = LayoutInflater.from(this).inflate(R.layout.layout_more_service_head, null, false);
        View rect = mMoreServicesHeadView.findViewById(R.id.more_service_item_view);
        rect.setBackgroundColor(DUtils.getAppColor(this));
        tvMoreServiceItemTitle = mMoreServicesHeadView.findViewById(R.id.more_service_item_title);
        mAdapter.addHeaderView(mMoreServicesHeadView);
        // Falls back to an empty header title when no entry was passed.
        tvMoreServiceItemTitle.setText(mCarouselNews != null ? mCarouselNews.getTitle() : "");
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        // Uses the entry's title only when it is non-empty; a missing entry or blank title gets
        // the fixed default title.
        mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "融媒体");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a non-null, non-empty sub-list reaches the adapter; a missing entry, a null list
        // and an empty list all go to showNoData.
        if (mCarouselNews != null && mCarouselNews.getModilarSub() != null && mCarouselNews.getModilarSub().size() > 0) {
            handleMoreService(mCarouselNews.getModilarSub());
        } else {
            showNoData(getString(R.string.no_more_service));
        }
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new MoreServiceAdapter();
    }


    private void handleMoreService(List<ServiceResult> modilarSub) {
        // replaceData swaps the adapter's whole list for the given one rather than appending.
        mEmptyLayout.setErrorType(4);
        mAdapter.replaceData(modilarSub);
    }

    private void showNoData(String message) {
        // With no rows, the message goes into the empty layout (an empty message keeps the
        // layout's own text); with rows already shown, they stay and the message becomes a toast,
        // using the no-more-service text when it is null.
        if (mAdapter.getData().size() == 0) {
            mEmptyLayout.setErrorType(3);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message != null ? message : getString(R.string.no_more_service));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position indexes the adapter's data list, which holds the ServiceResult items given
        // to replaceData.
        ServiceResult mServiceResult = (ServiceResult) adapter.getItem(position);

        // Copies each field the detail page needs from the tapped ServiceResult into a new
        // CarouselNews, the type skipNewsDetailPage is given here; a field not copied here does
        // not reach the detail page.
        CarouselNews carouselNews = new CarouselNews();
        carouselNews.setId(mServiceResult.getId());
        carouselNews.setTemplate(mServiceResult.getTemplate());
        carouselNews.setIsShare(mServiceResult.getIsShare());
        carouselNews.setActionColor(mServiceResult.getActionColor());
        carouselNews.setBackGroundUrl(mServiceResult.getBackGroundUrl());
        carouselNews.setCanComment(mServiceResult.getCanComment());
        carouselNews.setCompanyIcon(mServiceResult.getCompanyIcon());
        carouselNews.setCompanyName(mServiceResult.getCompanyName());
        carouselNews.setDisplayMode(mServiceResult.getDisplayMode());
        carouselNews.setContentType(mServiceResult.getContentType());
        carouselNews.setImgUrl(mServiceResult.getImgUrl());
        carouselNews.setLinkUrl(mServiceResult.getLinkUrl());
        carouselNews.setVodUrl(mServiceResult.getVodUrl());
        carouselNews.setShareUrl(mServiceResult.getShareUrl());
        carouselNews.setMeno(mServiceResult.getMeno());
        PageSkip.skipNewsDetailPage(this, carouselNews);
    }
}
