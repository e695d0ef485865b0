/*
 * Shows the detail page of one theme, identified by a relation id taken from the fragment
 * arguments. The presenter is asked for theme info, and showThemeInfo then fills a collapsible
 * header (image, title, summary, auto-turning banner). It also flattens the theme's sections into
 * one list in which each section entry is followed by its news items, then any loose content. A
 * four-column grid of section tags mirrors those sections. Tapping a tag scrolls the list to its
 * section, and scrolling the list selects the matching tag through the sticky subtitle view.
 * Refresh and load-more repeat the same request, and the base class's isRefresh flag decides
 * whether results replace or extend the list.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerThemeDetailComponent;
import com.ixsafen.dznews.di.module.news.ThemeDetailModule;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTagAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTopDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 本期专题详细Fragment
 * </pre>
 */
public class ThemeDetailFragment extends VideoListHelpFragment<ThemeDetailPresenter>
        implements ThemeDetailContract.View {

    /**
     * Seconds between automatic banner page turns; startTurning receives it times 1000, so 3
     * becomes 3000 ms.
     */
    private final int TURNING_TIME = 3;
    private ThemeTagAdapter mThemeTagAdapter;
    /**
     * Bundle key written by newInstance and read by initBundle; if either side used another key,
     * mRelId would stay 0.
     */
    private static final String THEME_RELID_BUNDLE_KEY = "RelId";

    /**
     * Rebuilt on every showThemeInfo call: sectionEntities holds only the section entries for the
     * tag grid, while listDatas holds sections and news interleaved for the main list.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    private List<SimpleNews> listDatas = new ArrayList<>();
    /**
     * Theme id sent with every getThemeInfo call; it stays 0 when the fragment has no arguments.
     */
    private long mRelId;

    /**
     * Stores the id in the arguments Bundle rather than a field, so it is restored with the
     * fragment and read back in initBundle.
     */
    public static ThemeDetailFragment newInstance(long mRelId) {
        ThemeDetailFragment mFragment = new ThemeDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong(THEME_RELID_BUNDLE_KEY, mRelId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }
    /**
     * Holds the most recent data passed to showThemeInfo.
     */
    private ThemeInfoData mThemeInfoData;
    /**
     * The header views below are each hidden on their own in showThemeInfo when their part of the
     * theme data is empty.
     */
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

    /**
     * Image carousel for the theme's focus items; initWidget sizes it to a 2:1 strip.
     */
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    /**
     * Grid of section tags, driven by mThemeTagAdapter.
     */
    @BindView(R.id.rv_section)
    RecyclerView mRvSection;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;

    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;

    /**
     * Sticky title above the main list, showing the group name of the item at the top.
     */
    @BindView(R.id.specialSubTitleView)
    SpecialSubTitleView mSpecialSubTitleView;

    @BindView(R.id.header_line)
    View headerLine;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_list;
    }

    /**
     * The base class uses this as mAdapter; every item in it is a SimpleNews, including
     * ThemeSectionEntity section entries.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ThemeListAdapter(getContext());
    }

    /**
     * initData calls mPresenter, which is set by this injection through ThemeDetailModule bound to
     * this view.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerThemeDetailComponent
                .builder()
                .appComponent(appComponent)
                .themeDetailModule(new ThemeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundleParame) {
        super.initBundle(bundleParame);
        // With a null Bundle, mRelId keeps its default of 0.
        if (bundleParame != null) {
            this.mRelId = bundleParame.getLong(THEME_RELID_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Full screen width and half that as height, e.g. a 1080 px wide screen gives a 1080×540
        // banner.
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);

        // The empty layout covers the page until showThemeInfo hides it; showMessage switches it
        // to an error state if nothing loaded.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setRecylerMode(RecyclerMode.TOP);

        mRvSection = (RecyclerView) findViewById(R.id.rv_section);
        // Four tags per row; both dividers are transparent, so they only add spacing between tags.
        mRvSection.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvSection.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_10).colorResId(R.color.all_transparent).build());
        mRvSection.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.size_10).colorResId(R.color.all_transparent).build());
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
            }
        });
        mSpecialSubTitleView.setDataCallback(new SpecialSubTitleView.DataCallback() { // 数据回调
            @Override
            public void onDataChange(int pos) {
                // Turns an adapter position into a data index by removing header views, e.g.
                // position 3 with one header gives index 2; a negative result means a header row,
                // which is ignored.
                int i = pos - mAdapter.getHeaderLayoutCount();
                if (i >= 0) {
                    SimpleNews data = (SimpleNews) mAdapter.getData().get(i);
                    mSpecialSubTitleView.setSubTitle(data.getGroupName());
                    mSpecialSubTitleView.setMoreClickData(data);
                    // Only section entries are looked up in the tag adapter with indexOf and
                    // selected; for a plain news item only the subtitle and its "more" data
                    // change.
                    if (data instanceof ThemeSectionEntity) {
                        mThemeTagAdapter.selectItem(mThemeTagAdapter.getData().indexOf(data));
                    }
                }
            }
        });
        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
        // The main list gets a decoration built with the subtitle view, linking the list to the
        // view whose callback is set above.
        mRecyclerView.addItemDecoration(new SpecialSubTopDecoration(getContext(), mSpecialSubTitleView));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Created here and not in initWidget, so the data callback and showThemeInfo depend on
        // initData having run before they use it.
        mThemeTagAdapter = new ThemeTagAdapter(getContext());
        mThemeTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Collapses the header and marks the tag before scrolling, so the scroll below
                // acts on the list with the app bar closed.
                mAppBar.setExpanded(false);
                mThemeTagAdapter.selectItem(position);
                ThemeSectionEntity item = (ThemeSectionEntity) adapter.getItem(position);

                // Scroll the list so the selected section header is at the top
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // getPosition is the index the section entry had in listDatas when showThemeInfo
                // built it.
                layoutManager.scrollToPositionWithOffset(item.getPosition(), 0);
            }
        });
        mRvSection.setAdapter(mThemeTagAdapter);
        // First request, using the base class's current page.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The base handler runs first, then the same request is issued; showThemeInfo reads
        // isRefresh to replace the list.
        super.onRefresh(refreshlayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Same request as refresh; with isRefresh false, showThemeInfo appends its rebuilt list
        // instead of replacing it.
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
        // Ends whichever indicator matches the request kind: the refresh spinner or the load-more
        // footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With nothing loaded, the empty layout shows error type 1 instead of a toast; otherwise
        // the empty layout is hidden and the message is toasted, falling back to the net_error
        // string.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showThemeInfo(ThemeInfoData data) {
        mThemeInfoData = data;
        // Posts the whole theme info on the default EventBus so subscribers elsewhere get it too.
        EventBus.getDefault().post(data);
        mEmptyLayout.setVisibility(View.GONE);
        // Both lists are cleared because they are rebuilt from this response alone.
        sectionEntities.clear();
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        // Each header piece is shown only when its field is non-empty, so a theme without an image
        // or summary collapses those rows.
        if (TextUtils.isEmpty(data.getImgUrl())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            ImageLoader.with(mContext)
                    .load(data.getImgUrl())
                    .into(mIvHeaderImage);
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

        // The banner appears only with at least one focus item and auto-turns only with more than
        // one; a single image stays still.
        if (data.getFocusData() == null || data.getFocusData().size() == 0) {
            mHeadBanner.setVisibility(View.GONE);
        } else {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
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
            if (data.getFocusData().size() > 1) {
                mHeadBanner.startTurning(TURNING_TIME * 1000);
            }
        }
        List<ThemeData> themeDatas = data.getThemeData();
        if (themeDatas != null && themeDatas.size() > 0) {

            mRvSection.setVisibility(View.VISIBLE);

            // Flattens sections: a section entry records listDatas.size() before it is added.
            // Theme A with two news and theme B with one gives [A(0), a1, a2, B(3), b1]. Each news
            // item gets its section's title and id, so the subtitle can show the group of any row.
            for (ThemeData themeData : themeDatas) {
                ThemeSectionEntity sectionEntity = new ThemeSectionEntity();
                sectionEntity.setId(themeData.getId());
                sectionEntity.setThemeId(themeData.getId());
                sectionEntity.setTitle(themeData.getTitle());
                sectionEntity.setGroupName(themeData.getTitle());
                sectionEntity.setPosition(listDatas.size());
                listDatas.add(sectionEntity);
                sectionEntities.add(sectionEntity);
                if (themeData.getContentList() != null && themeData.getContentList().size() > 0) {
                    for (SimpleNews simpleNews : themeData.getContentList()) {
                        simpleNews.setGroupName(themeData.getTitle());
                        simpleNews.setThemeId(themeData.getId());
                        listDatas.add(simpleNews);
                    }
                }
            }
        } else {
            mRvSection.setVisibility(View.GONE);
        }
        // Loose content goes after all sections, with group names left as the server sent them.
        if (data.getContentList() != null && data.getContentList().size() > 0) {
            listDatas.addAll(data.getContentList());
        }
        // The tag grid is refreshed from this response only, and the first tag is selected.
        mThemeTagAdapter.replaceData(sectionEntities);
        mThemeTagAdapter.selectItem(0);

        // Refresh swaps the whole list; load-more appends everything rebuilt here, section entries
        // included.
        if (isRefresh) {
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item, section entries included, is a SimpleNews and is handed to the news detail
        // page.
        SimpleNews mSimpleNews = (SimpleNews) adapter.getData().get(position);
        if (mSimpleNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
        }
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData data, int positon) {

    }

    /**
     * Passes the forward request straight to the presenter.
     */
    public void forwardNews(long relationId, int type) {
        mPresenter.forwardNews(relationId, type);
    }
}
