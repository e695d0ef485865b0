/*
 * Shows a theme's header (image, title, summary and a focus banner) above a paged news list for
 * one relation id. The id travels in the arguments bundle from newInstance, is read back in
 * initBundle, and is sent with mPage to the presenter on first load, on refresh and on load-more.
 * The presenter answers through showThemeInfo, which fills the header, posts the theme data on the
 * default EventBus, and either replaces or appends list rows depending on isRefresh. hideLoading
 * then stops whichever indicator matches isRefresh, and tapping a row hands its SimpleNews to
 * PageSkip.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerThemeDetailComponent;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTimeNewsListAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @description 主题详情时间排序列表
 * 
 */
public class ThemeDetailTimeNewsFragment extends
		VideoListHelpFragment<ThemeDetailPresenter> implements
		ThemeDetailContract.View {

	/**
	 * Key shared by newInstance and initBundle; if the two drift apart, getLong finds nothing and
	 * mRelId stays 0.
	 */
	private static final String THEME_RELID_BUNDLE_KEY = "RelId";
	@BindView(R.id.iv_header_image)
	AspectRatioImageView mIvHeaderImage;
	@BindView(R.id.tv_header_topic_title)
	TextView mTvHeadTitle;
	@BindView(R.id.tv_header_topic_detail)
	TextView mTvHeadSummary;
	@BindView(R.id.ll_header)
	LinearLayout mLlHeader;
	@BindView(R.id.rlHeaderTopicDetail)
	RelativeLayout rlHeaderTopicDetail;
	@BindView(R.id.banner_header)
	ConvenientBanner mHeadBanner;
	@BindView(R.id.appbar_layout)
	AppBarLayout mAppBar;
	@BindView(R.id.main_content)
	CoordinatorLayout mCoLayout;
	@BindView(R.id.header_line)
	View headerLine;

	private ThemeInfoData mThemeInfoData;
	private long mRelId;
	/**
	 * Seconds between automatic banner page turns; showThemeInfo multiplies it by 1000, giving
	 * 3000 ms.
	 */
	private final int TURNING_TIME = 3;
	/**
	 * Reused buffer: each showThemeInfo clears it, fills it with the new content list and then
	 * hands it to the adapter.
	 */
	private List<SimpleNews> listDatas = new ArrayList<>();

	/**
	 * Putting the id in the arguments rather than a constructor lets it be read back when the
	 * system recreates the fragment.
	 */
	public static ThemeDetailTimeNewsFragment newInstance(long mRelId) {
		ThemeDetailTimeNewsFragment mFragment = new ThemeDetailTimeNewsFragment();
		Bundle mBundle = new Bundle();
		mBundle.putLong(THEME_RELID_BUNDLE_KEY, mRelId);
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_theme_time_news_list;
	}

	@Override
	protected BaseQuickAdapter getRecyclerAdapter() {
		ThemeTimeNewsListAdapter mAdapter = new ThemeTimeNewsListAdapter(
				getContext());
		return mAdapter;
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		DaggerThemeDetailComponent.builder().appComponent(appComponent)
				.themeDetailModule(new ThemeDetailModule(this)).build()
				.inject(this);
	}

	@Override
	protected void initBundle(Bundle bundle) {
		super.initBundle(bundle);
		// With no bundle, mRelId keeps its default of 0 and that id is what gets requested.
		if (bundle != null) {
			mRelId = bundle.getLong(THEME_RELID_BUNDLE_KEY);
		}
	}

	@Override
	protected void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		// Banner is as wide as the screen and half as tall, e.g. 1080 px wide gives 540 px high.
		ViewGroup.LayoutParams layParams = mHeadBanner.getLayoutParams();
		layParams.width = (int) DeviceUtils
				.getScreenWidth(mContext);
		layParams.height = layParams.width / 2;
		mHeadBanner.setLayoutParams(layParams);
		// Empty layout stays visible until data arrives; showThemeInfo hides it on success and
		// showMessage switches it to an error state.
		mEmptyLayout.setVisibility(View.VISIBLE);
		setRecylerMode(RecyclerMode.BOTH);
		mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout,
					int verticalOffset) {
			}
		});
		headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Same request as refresh and load-more; the page sent is whatever mPage holds once the
		// base class has run.
		mPresenter.getThemeInfo(mRelId, mPage);
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		super.onRefresh(refreshlayout);
		// super runs first so the base class's refresh handling happens before the request reads
		// mPage.
		mPresenter.getThemeInfo(mRelId, mPage);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		super.onLoadMore(refreshlayout);
		mPresenter.getThemeInfo(mRelId, mPage);
	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// isRefresh tells which gesture started the request, so only the matching indicator is
		// finished.
		if (isRefresh) {
			mRefreshLayout.finishRefresh();
		} else {
			mRefreshLayout.finishLoadMore();
		}
	}

	@Override
	public void showMessage(@NonNull String message) {
		// An empty list shows the error state instead of a toast; a non-empty list is left visible
		// and the message is toasted, falling back to net_error when it is null.
		if (mAdapter.getItemCount() == 0) {
			mEmptyLayout.setErrorType(1);
		} else {
			mEmptyLayout.setVisibility(View.GONE);
			DZToastUtil.showShort(null == message ? mContext
					.getString(R.string.net_error) : message);
		}
	}

	@Override
	protected RecyclerView.ItemDecoration getDividerItemDecoration() {
		// No divider decoration is supplied from this fragment.
		return null;
	}

	@Override
	public void launchActivity(Intent intent) {

	}

	@Override
	public void killMyself() {

	}

	@Override
	public void showThemeInfo(ThemeInfoData data) {
		// Posting the data on the default EventBus lets subscribers elsewhere receive the same
		// theme info.
		mThemeInfoData = data;
		EventBus.getDefault().post(data);
		mEmptyLayout.setVisibility(View.GONE);
		listDatas.clear();
		mLlHeader.setVisibility(View.VISIBLE);
		// Each header part is hidden when its source text is empty, so the header shrinks to what
		// the theme actually has.
		if (TextUtils.isEmpty(data.getImgUrl())) {
			mIvHeaderImage.setVisibility(View.GONE);
		} else {
			mIvHeaderImage.setVisibility(View.VISIBLE);
			ImageLoader.with(mContext).load(data.getImgUrl()).into(mIvHeaderImage);
		}
		if (TextUtils.isEmpty(data.getTitle())) {
			mTvHeadTitle.setVisibility(View.GONE);
		} else {
			mTvHeadTitle.setVisibility(View.VISIBLE);
			mTvHeadTitle.setText(data.getTitle());
		}
		if (TextUtils.isEmpty(data.getMeno())) {
			rlHeaderTopicDetail.setVisibility(View.GONE);
		} else {
			rlHeaderTopicDetail.setVisibility(View.VISIBLE);
			mTvHeadSummary.setText(data.getMeno());
		}
		// A null or empty focus list hides the banner completely.
		if (data.getFocusData() == null ||
				data.getFocusData().size() == 0) {
			mHeadBanner.setVisibility(View.GONE);
		} else {
			mHeadBanner.setVisibility(View.VISIBLE);
			mHeadBanner.setPages(
					new CBViewHolderCreator() {
						@Override
						public Object createHolder() {
							return new NormalBannerHolderView();
						}
					}, data.getFocusData())
					.setPageIndicator(new int[]{
							R.mipmap.ic_page_indicator,
							R.mipmap.ic_page_indicator_focused
					});
			mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
			// Auto-turning starts only when there are two or more pages.
			if (data.getFocusData().size() > 1) {
				mHeadBanner.startTurning(TURNING_TIME * 1000);
			}
		}
		if (data.getContentList() != null && data.getContentList().size() > 0) {
			listDatas.addAll(data.getContentList());
		}
		// A refresh replaces the adapter's rows; a load-more appends this page's rows after the
		// existing ones.
		if (isRefresh) {
			mAdapter.replaceData(listDatas);
		} else {
			mAdapter.addData(listDatas);
		}
	}

	@Override
	public void showThemeMoreNews(final ThemeMoreInfoData data, int position) {

	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes the adapter's own data, and a null entry is ignored rather than opened.
		SimpleNews mSimpleNews = (SimpleNews)adapter.getData().get(position);
		if (null != mSimpleNews){
			PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
		}
	}

	/**
	 * Passes the relation id and data type straight to the presenter.
	 */
	public void forwardNews(long relId, int dataType){
		mPresenter.forwardNews(relId, dataType);
	}
}
