/*
 * Shows one department's uploaded submissions as a paged, pull-to-refresh list and opens a tapped
 * item in the news detail page. The CarouselNews read from the launch bundle supplies the title,
 * and its id and isMine values go into every list request. The first load, each refresh and each
 * load-more all ask the presenter for page mPage. The presenter answers through handleData or
 * showNoData, which fill the adapter or set the empty layout according to isRefresh and the
 * current item count. hideLoading then closes the refresh or load-more indicator that matches
 * isRefresh.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerDepUploadComponent;
import com.ixsafen.dznews.di.module.main.DepUploadModule;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.DepUploadAdapter;

import java.util.List;

/**
 * 部门投稿列表
 */
@Route(path = "/main/DepUploadActivity")
public class DepUploadActivity extends HBaseRecyclerViewActivity<DepUploadPresenter> implements DepUploadContract.View {

	/**
	 * Set from the launch bundle in initBundle and read by getTitleName and by every list request,
	 * so the activity must be started with a CarouselNews under KEY_DEP_SUB_DATA.
	 */
	private CarouselNews mCarouselNews;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerDepUploadComponent//如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.depUploadModule(new DepUploadModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_sub_news_list;
	}

	@Override
	protected String getTitleName() {
		return mCarouselNews.getTitle();
	}

	@Override
	protected BaseQuickAdapter getRecyclerAdapter() {
		return new DepUploadAdapter();
	}



	@Override
	protected boolean initBundle(Bundle bundle) {
		if(bundle!=null){
			mCarouselNews = bundle.getParcelable("KEY_DEP_SUB_DATA");
		}
		return super.initBundle(bundle);
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// The superclass handler runs first, and the request then uses mPage as it stands after
		// that call; onLoadMore keeps the same order.
		super.onRefresh(refreshlayout);
		mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		super.onLoadMore(refreshlayout);
		mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
	}


	@Override
	protected void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		setTitleBar();
		// Made visible before the first load; later states are chosen through setErrorType in
		// showNoData and handleData.
		mEmptyLayout.setVisibility(View.VISIBLE);
	}

	private void setTitleBar(){
		mTitleBar.setVisibility(View.VISIBLE);
		mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
		mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setTitleColor(getResources().getColor(R.color.white));
		mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mPresenter.getUploadContentList(mCarouselNews.getId(), mCarouselNews.getIsMine(), mPage);
	}

	@Override
	public void showNoData(String message) {
		// With nothing listed yet, the failure shows in the empty layout as type 1, with the
		// message only if it is non-empty. With items already shown, the list stays, the layout is
		// set to type 4, and the message is toasted, or the net_error text when the message is
		// null.
		if (mAdapter.getItemCount() == 0) {
			mEmptyLayout.setErrorType(1);
			if (!TextUtils.isEmpty(message)) {
				mEmptyLayout.setErrorMessage(message);
			}
		} else {
			mEmptyLayout.setErrorType(4);
			DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
		}
	}

	@Override
	public void handleData(List<DepUploadData> newsData) {
		// Type 4 is set on every response before the branch, and only an empty refresh with an
		// empty adapter changes it to 5. For example, a refresh returning 10 items replaces the
		// list, and a load-more returning 10 appends them. A load-more returning none only toasts
		// no_more_data, and a refresh returning none while items are shown leaves them in place.
		mEmptyLayout.setErrorType(4);
		if (newsData != null && newsData.size() != 0) {
			if (isRefresh) {
				mAdapter.replaceData(newsData);
			} else {
				mAdapter.addData(newsData);
			}
		} else {
			if (isRefresh) { //第一次,没有数据
				if (mAdapter.getItemCount() == 0) {
					mEmptyLayout.setErrorType(5);
				}
			} else {
				DZToastUtil.showShort(R.string.no_more_data);
			}
		}
	}



	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		super.onItemClick(adapter, view, position);
		DepUploadData news = (DepUploadData) adapter.getItem(position);
		if(news!=null){
			PageSkip.skipNewsDetailPage(this, buildCarouselNews(news));
		}
	}

	/**
	 * Builds the detail-page argument from a list item: its id and detail URL are copied, sharing
	 * is set to 1, and the template and display mode are the same fixed codes for every item.
	 */
	public CarouselNews buildCarouselNews(DepUploadData data){
		CarouselNews carouselNews = new CarouselNews();
		carouselNews.setId(data.getId());
		carouselNews.setTemplate("TUPL101");
		carouselNews.setLinkUrl(data.getDetailUrl());
		carouselNews.setIsShare(1L);  //是否可以分享
		carouselNews.setDisplayMode("DNWS001");
		return carouselNews;
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
		// Closes only the indicator for the request kind that isRefresh records.
		if (isRefresh) {
			mRefreshLayout.finishRefresh();
		} else {
			mRefreshLayout.finishLoadMore();
		}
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
		finish();
	}

}
