/*
 * Shows a theme page made of a header (image, title, summary and focus banner), a horizontal tab
 * strip of sections, and one flat news list in which each section is a header row, its items and a
 * trailing "load more" row. showThemeInfo flattens the presenter's ThemeInfoData into listDatas
 * and records each section header's list index in sectionEntities. Tab clicks jump the list to
 * that index, and scrolling the list moves the tab selection to the group of the first visible
 * row. Paging per section is kept in loadSubThemePager. A load-more click asks the presenter for
 * the next page, and showThemeMoreNews inserts the results before that row, or removes the row
 * when none arrive, then shifts the stored section positions to match.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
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
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeRecycleTabAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 主题详情
 */
public class ThemeDetailStyleBottomLoadFragment extends VideoListHelpFragment<ThemeDetailPresenter> implements ThemeDetailContract.View,
        NewsListAdapter.OnThemeLoadMoreClick {

    /**
     * Bundle key under which newInstance stores the theme id that initBundle reads back into
     * mRelId.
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
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    @BindView(R.id.theme_a_recycle_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;
    @BindView(R.id.header_line)
    View headerLine;
    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;

    /**
     * Stays 0 when no arguments bundle is present, and is passed to every getThemeInfo call.
     */
    private long mRelId;//栏目ID

    private ThemeRecycleTabAdapter mTabAdapter;
    private LinearLayoutManager mNewsLinearLayoutManager;
    private LinearLayoutManager mTabLinearLayoutManager;
    private Interpolator scrollInterpolator;

    /**
     * One entry per section, in tab order. Each entity is also the header row inside the news
     * list, and its position is the adapter index of that row, kept in step as rows are inserted
     * or removed.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Rows built by the latest showThemeInfo; the list is cleared at the start of each call before
     * it is pushed into the adapter.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();
    /**
     * Next page number to request for each theme id; it is created in initData, so it is null
     * before that.
     */
    private HashMap<Long, Integer> loadSubThemePager;

    /**
     * Packs relId into the fragment arguments, where initBundle reads it back.
     */
    public static ThemeDetailStyleBottomLoadFragment newInstance(long relId) {
        ThemeDetailStyleBottomLoadFragment mFragment = new ThemeDetailStyleBottomLoadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong(THEME_RELID_BUNDLE_KEY, relId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_style_bottom_load_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ThemeListAdapter(getContext(), false);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The adapter is also the size provider, so divider thickness is decided per row by
        // ThemeListAdapter; the cast relies on mAdapter being the ThemeListAdapter returned by
        // getRecyclerAdapter.
        return new com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration.Builder(mContext)
                .sizeProvider(((ThemeListAdapter) mAdapter)).colorResId(R.color.listitem_line).showLastDivider().build();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this fragment as the view given to ThemeDetailModule,
        // and injects mPresenter.
        DaggerThemeDetailComponent
                .builder()
                .appComponent(appComponent)
                .themeDetailModule(new ThemeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null)
            mRelId = bundle.getLong(THEME_RELID_BUNDLE_KEY);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The banner spans the screen width at a 2:1 ratio; for example, 1080 px wide gives 540 px
        // tall.
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);
        // The empty layout stays visible until showThemeInfo hides it on a successful load.
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Reuses the list's existing layout manager, so this cast needs a LinearLayoutManager to
        // be set on mRecyclerView by the time it runs.
        mNewsLinearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        setRecylerMode(RecyclerMode.TOP);
        // tablayout
        mTabLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerTab.setLayoutManager(mTabLinearLayoutManager);
        // White vertical dividers of a fixed width separate the tabs, with one before the first
        // tab and one after the last.
        recyclerTab.addItemDecoration(new com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.theme_a_tab_decoration_width).
                        colorResId(R.color.white).showFirstDivider().showLastDivider().build());

        mTabAdapter = new ThemeRecycleTabAdapter(mContext);
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // On a tab click: centre the tab, collapse the app bar, highlight the tab, then
                // scroll the list so the section header row sits at the top.
                scrollToMiddle(position);
                mAppBar.setExpanded(false);
                mTabAdapter.selectTab(position);
                ThemeSectionEntity entity = sectionEntities.get(position);
                // getPosition is the adapter index set in showThemeInfo and shifted in
                // showThemeMoreNews, so it points at the section's header row.
                mNewsLinearLayoutManager.scrollToPositionWithOffset(entity.getPosition(), 0);
            }
        });
        recyclerTab.setAdapter(mTabAdapter);
        scrollInterpolator = new DecelerateInterpolator();


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the tabs in step with the list: the group name of the first visible row
                // decides which tab is selected.
                int firstVisiblePos = mNewsLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = mNewsLinearLayoutManager.findLastVisibleItemPosition();
                SimpleNews news = (SimpleNews) mAdapter.getItem(firstVisiblePos);
                // Stops when there is no row at the first visible index.
                if (news == null)
                    return;
                for (int i = 0, size = sectionEntities.size(); i < size; i++) {
                    ThemeSectionEntity entity = sectionEntities.get(i);
                    // The tab changes only when the first visible row belongs to a group other
                    // than the selected tab, and only while the last row is not yet in view. For
                    // example, with sections A and B, scrolling until a B row is first selects tab
                    // 1.
                    if (!TextUtils.equals(news.getGroupName(), sectionEntities.get(mTabAdapter.getLastSelectedTabPostion()).getTitle())
                            && lastVisiblePos < mAdapter.getItemCount() - 1
                            && TextUtils.equals(entity.getTitle(), news.getGroupName())) {
                        mTabAdapter.selectTab(i);
                        scrollToMiddle(i);
                    }
                }
            }
        });
        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
        ((ThemeListAdapter) mAdapter).setOnThemeLoadMoreClick(this);
    }


    /**
     * Scrolls the tab strip by half the gap between the left edges of two laid-out children. The
     * children are chosen by offsets from the first and last visible positions, because getChildAt
     * takes an index among laid-out children rather than an adapter position. For example, with
     * first 0, last 4 and position 1, children 1 and 3 are used, and left edges of 200 and 600
     * give a scroll of -200 px. Nothing happens when either child is not laid out.
     */
    private void scrollToMiddle(int position) {
        int first = mTabLinearLayoutManager.findFirstVisibleItemPosition();
        int last = mTabLinearLayoutManager.findLastVisibleItemPosition();
        View pView = recyclerTab.getChildAt(position - first);
        View lView = recyclerTab.getChildAt(last - position);
        if (pView == null || lView == null) {
            return;
        }
        int tl = pView.getLeft();
        int tr = lView.getLeft();
        recyclerTab.smoothScrollBy((tl - tr) / 2, 0, scrollInterpolator);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must exist before the first showThemeInfo, which seeds it.
        loadSubThemePager = new HashMap<Long, Integer>();
        // mPage comes from the base list fragment; the same request serves the first load, refresh
        // and load more.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-requests the whole theme with the current mPage; showThemeInfo then uses isRefresh to
        // choose between replacing and appending.
        super.onRefresh(refreshlayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getThemeInfo(mRelId, mPage);
    }


    @Override
    public void showThemeInfo(final ThemeInfoData data) {
        // Broadcasts the theme data on the default EventBus before the page is built.
        EventBus.getDefault().post(data);
        mEmptyLayout.setVisibility(View.GONE);
        // Both lists are rebuilt from scratch on each response.
        sectionEntities.clear();
        listDatas.clear();

        mLlHeader.setVisibility(View.VISIBLE);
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

        // getMeno supplies the summary; when it is empty the whole summary container is hidden,
        // not just the text.
        if (TextUtils.isEmpty(data.getMeno())) {
            rlHeaderTopicDetail.setVisibility(View.GONE);
        } else {
            rlHeaderTopicDetail.setVisibility(View.VISIBLE);
            mTvHeadSummary.setText(data.getMeno());
        }

        // The banner appears only when focus items exist, and it auto-turns every 3000 ms only
        // when there is more than one page.
        if (data.getFocusData() != null && data.getFocusData().size() != 0) {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NormalBannerHolderView();
                }
            }, data.getFocusData()).setPageIndicator(new int[]{R.mipmap.ic_page_indicator,
                    R.mipmap.ic_page_indicator_focused});
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            if (data.getFocusData().size() > 1) {
                mHeadBanner.startTurning(3000);
            }
        } else {
            mHeadBanner.setVisibility(View.GONE);
        }

        List<ThemeData> themeDatas = data.getThemeData();
        if (themeDatas != null && themeDatas.size() > 0) {
            recyclerTab.setVisibility(View.VISIBLE);
            ThemeSectionEntity sectionEntity;
            // Flattens each section into a header row (the ThemeSectionEntity itself), then its
            // items tagged with the section title and id, then a load-more row. For example, A
            // with 2 items and B with 1 item give: A header at 0, items at 1-2, load-more at 3, B
            // header at 4, item at 5, load-more at 6.
            for (ThemeData themeData : themeDatas) {

                sectionEntity = new ThemeSectionEntity();
                sectionEntity.setId(themeData.getId());
                sectionEntity.setThemeId(themeData.getId());
                sectionEntity.setTitle(themeData.getTitle());
                sectionEntity.setGroupName(themeData.getTitle());
                // The header's index is the size of listDatas just before the header is added.
                sectionEntity.setPosition(listDatas.size());//设置sectionEntity的位置
                listDatas.add(sectionEntity);
                sectionEntities.add(sectionEntity);
                if (themeData.getContentList() != null && themeData.getContentList().size() > 0) {
                    for (SimpleNews simpleNews : themeData.getContentList()) {
                        simpleNews.setGroupName(themeData.getTitle());//添加分组名字
                        simpleNews.setThemeId(themeData.getId());
                        listDatas.add(simpleNews);
                    }
                }
                // A load-more row is added for every section, even one with no items; it is marked
                // by the xfg_topic_loadmore display mode.
                SimpleNews mLoadMoreSimpleNews = new SimpleNews();
                mLoadMoreSimpleNews.setGroupName(themeData.getTitle());//添加分组名字
                mLoadMoreSimpleNews.setThemeId(themeData.getId());
                mLoadMoreSimpleNews.setTitle("点击加载更多");
                mLoadMoreSimpleNews.setDisplayMode("xfg_topic_loadmore");//设置样式
                // Every full load resets this theme's paging to page 2.
                loadSubThemePager.put(themeData.getId(), 2);//请求第二页
                listDatas.add(mLoadMoreSimpleNews);
            }

        } else {
            recyclerTab.setVisibility(View.GONE);
        }

        // Top-level content that belongs to no section goes after all sections and has no tab.
        if (data.getContentList() != null && data.getContentList().size() > 0) {
            listDatas.addAll(data.getContentList());
        }
        // After each load the tab strip restarts at the first tab.
        mTabAdapter.replaceData(sectionEntities);
        mTabAdapter.selectTab(0);
        // On refresh the list is replaced; otherwise the rebuilt rows are appended to what is
        // already shown.
        if (isRefresh)
            mAdapter.replaceData(listDatas);
        else
            mAdapter.addData(listDatas);
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData data, int position) {
        if (data.getContents() != null && data.getContents().size() > 0) {
            SimpleNews mLoadMoreNews = (SimpleNews) mAdapter.getData().get(position);
            long themeId = mLoadMoreNews.getThemeId();
            for (SimpleNews simpleNews : data.getContents()) {
                simpleNews.setGroupName(mLoadMoreNews.getGroupName());//添加分组名字
                simpleNews.setThemeId(themeId);
            }
            loadSubThemePager.put(themeId, loadSubThemePager.get(themeId) + 1);
            mAdapter.addData(position, data.getContents());
            // Rebinds the load-more row at its new index.
            mAdapter.notifyItemChanged(data.getContents().size() + position);
            for (ThemeSectionEntity themeSectionEntity : sectionEntities) {
                int sectionPostion = themeSectionEntity.getPosition();
                if (sectionPostion > position) {
                    themeSectionEntity.setPosition(data.getContents().size() + sectionPostion);
                }
            }
        } else {
            mAdapter.remove(position);
            for (ThemeSectionEntity themeSectionEntity : sectionEntities) {
                int sectionPostion = themeSectionEntity.getPosition();
                if (sectionPostion > position) {
                    themeSectionEntity.setPosition(sectionPostion - 1);
                }
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row in the list is a SimpleNews, so this cast also holds for section header and
        // load-more rows.
        SimpleNews mSimpleNews = (SimpleNews) adapter.getData().get(position);
        if (mSimpleNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
        }
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void hideLoading() {
        // Ends whichever pull is in progress, as chosen by the base class's isRefresh flag.
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With nothing in the list, the empty layout shows error type 1. Otherwise the empty
        // layout is hidden and the message is shown as a toast, with the network error string used
        // when the message is null.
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
    public void onThemeLoadMoreClick(int position) {
        // Reads the clicked load-more row's theme id and next page number, and passes position
        // along so showThemeMoreNews knows where to insert.
        SimpleNews mSimpleNews = (SimpleNews) mAdapter.getData().get(position);
        long themeId = mSimpleNews.getThemeId();
        int themePageNo = loadSubThemePager.get(themeId);
        mPresenter.getThemeMoreInfo(themeId, themePageNo, position);
        // The counter advances in showThemeMoreNews once a page with items arrives.
    }


    /**
     * Passes a forward request for relId on the given plat straight to the presenter.
     */
    public void forwardNews(long relId, int plat) {
        mPresenter.forwardNews(relId, plat);
    }
}
