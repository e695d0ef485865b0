/*
 * Shows one topic page whose id is passed in through newInstance and read back in initBundle.
 * initData, onRefresh and onLoadMore each ask the presenter for that id and the current mPage. The
 * presenter answers through showThemeInfo, which fills the header (image, title, summary, banner)
 * and flattens the topic's sections into one adapter list. A floating sub-title view, updated from
 * the first visible row, shows which section is on screen. hideLoading and showMessage close the
 * refresh or load-more gesture and report errors, choosing by isRefresh and by whether the adapter
 * is still empty.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.ixsafen.dznews.mvp.model.entity.core.ThemeData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NormalBannerHolderView;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeListAdapter;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTopDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description: 专题内容页面
 */
public class ThemeDetailUnLoadFragment extends VideoListHelpFragment<ThemeDetailPresenter> implements
        ThemeDetailContract.View {

    /**
     * Argument key shared by newInstance, which writes the id, and initBundle, which reads it.
     */
    private static final String THEME_RELID_BUNDLE_KEY = "RelId";
    @BindView(R.id.header_line)
    View headerLine;
    @BindView(R.id.banner_header)
    ConvenientBanner mHeadBanner;
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.tv_header_topic_detail)
    TextView mTvHeadSummary;
    @BindView(R.id.tv_header_topic_title)
    TextView mTvHeadTitle;
    @BindView(R.id.rlHeaderTopicDetail)
    RelativeLayout rlHeaderTopicDetail;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mCoLayout;
    @BindView(R.id.specialSubTitleView)
    SpecialSubTitleView mSpecialSubTitleView;
    /**
     * Topic id sent with every request; stays 0 if no arguments bundle was given.
     */
    private long mRelId;
    /**
     * Section entries in list order, rebuilt on each showThemeInfo call.
     */
    private List<ThemeSectionEntity> sectionEntities = new ArrayList<>();
    /**
     * Flattened rows handed to the adapter: each section entry is followed by its news items, and
     * top-level items come last.
     */
    private List<SimpleNews> listDatas = new ArrayList<>();
    /**
     * Last topic received, also posted on the EventBus.
     */
    private ThemeInfoData mThemeInfoData;
    /**
     * Banner page interval in seconds; it is multiplied by 1000 because startTurning takes
     * milliseconds.
     */
    private final int TURNING_TIME = 3;

    /**
     * Builds the fragment with the id in its arguments, so the id is restored when the system
     * re-creates the fragment.
     */
    public static ThemeDetailUnLoadFragment newInstance(long relID) {

        ThemeDetailUnLoadFragment mFragment = new ThemeDetailUnLoadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong(THEME_RELID_BUNDLE_KEY, relID);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getContentLayoutId() {

        return R.layout.fragment_theme_unload_list;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Supplies the list adapter to the base list fragment; the item click handler casts its
        // rows to SimpleNews.
        return new ThemeListAdapter(getContext(), false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // Builds the component with this fragment as the contract view and injects mPresenter,
        // which initData and the refresh callbacks need.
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
        // Without arguments the id keeps its default of 0.
        if (bundle != null) {
            mRelId = bundle.getLong(THEME_RELID_BUNDLE_KEY);

        }

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Banner is as wide as the screen and half as tall, e.g. a width of 1080 px gives a height
        // of 540 px.
        ViewGroup.LayoutParams layoutParams = mHeadBanner.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = layoutParams.width / 2;
        mHeadBanner.setLayoutParams(layoutParams);
        // The empty layout stays visible until showThemeInfo hides it, or showMessage turns it
        // into an error state.
        mEmptyLayout.setVisibility(View.VISIBLE);
        setRecylerMode(RecyclerMode.TOP);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        mSpecialSubTitleView.disableShowMore();
        // The callback converts the first visible adapter position into a data index, so the
        // floating sub-title shows that row's group name.
        mSpecialSubTitleView.setDataCallback(new SpecialSubTitleView.DataCallback() {
            @Override
            public void onDataChange(int firstVisibleItemPos) {

                // Subtract the header views. For example, position 3 with one header is data index
                // 2. A negative result means a header is on top, so the sub-title is left
                // unchanged.
                int headerLayoutCount = firstVisibleItemPos - mAdapter.getHeaderLayoutCount();
                if (headerLayoutCount >= 0) {
                    // Section entries carry their title as the group name, so a section row and
                    // its items give the same sub-title.
                    SimpleNews data = (SimpleNews) mAdapter.getData().get(headerLayoutCount);
                    mSpecialSubTitleView.setSubTitle(data.getGroupName());
                    mSpecialSubTitleView.setMoreClickData(data);
                }
            }
        });

        headerLine.setBackgroundColor(DUtils.getAppColor(getContext()));
        // Ties the floating sub-title view to the list through this decoration.
        mRecyclerView.addItemDecoration(new SpecialSubTopDecoration(getContext(), mSpecialSubTitleView));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);
        // The first request uses the id read in initBundle.
        mPresenter.getThemeInfo(mRelId, mPage);
    }

    /**
     * Public no-argument constructor, which Android needs to re-create a fragment; use newInstance
     * to supply the id.
     */
    public ThemeDetailUnLoadFragment() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The base class handles the gesture first; then the same request is sent again with the
        // current mPage.
        super.onRefresh(refreshlayout);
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
        // The flag decides which gesture is finished: pull-to-refresh or load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows, the error is shown in the empty layout. Otherwise the existing rows stay
        // on screen and a toast is shown, falling back to the network error text.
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
        // Posts the topic on the default EventBus so that subscribers elsewhere can use it, for
        // example for the title.
        EventBus.getDefault().post(mThemeInfoData);
        mEmptyLayout.setVisibility(View.GONE);
        // Both lists are cleared, so each response rebuilds its rows from scratch rather than
        // adding to earlier ones.
        sectionEntities.clear();
        listDatas.clear();
        mLlHeader.setVisibility(View.VISIBLE);
        // Each header part is hidden when its field is empty, so no blank image or text area is
        // left.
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
        // The banner is hidden for a null or empty focus list.
        if (data.getFocusData() == null || data.getFocusData().size() == 0) {
            mHeadBanner.setVisibility(View.GONE);
        } else {
            mHeadBanner.setVisibility(View.VISIBLE);
            mHeadBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NormalBannerHolderView();
                }
            }, data.getFocusData()).setPageIndicator(new int[]{
                    R.mipmap.ic_page_indicator,
                    R.mipmap.ic_page_indicator_focused});
            //设置指示器的方向
            mHeadBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Auto-turning starts only when there are at least two pages; a single page stays
            // still.
            if (data.getFocusData().size() > 1) {
                mHeadBanner.startTurning(TURNING_TIME * 1000);
            }
        }
        List<ThemeData> themeDatas = data.getThemeData();
        if (themeDatas != null && themeDatas.size() > 0) {

            // Each section entry records its own index in the flat list. For example, sections
            // with 2 items and then 1 item get positions 0 and 3, and the list holds 5 rows before
            // the top-level items.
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
                        // Tags each item with its section's title and id, which the sub-title
                        // callback reads back.
                        simpleNews.setGroupName(themeData.getTitle());
                        simpleNews.setThemeId(themeData.getId());
                        listDatas.add(simpleNews);
                    }
                }
            }
        }
        if (data.getContentList() != null && data.getContentList().size() > 0) {
            // Top-level items are added after all sections and keep their own group name.
            listDatas.addAll(data.getContentList());
        }
        // A refresh replaces the adapter's rows; any other response appends them.
        if (isRefresh) {
            mAdapter.replaceData(listDatas);
        } else {
            mAdapter.addData(listDatas);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row comes from listDatas, so the cast to SimpleNews holds for section entries as
        // well.
        final SimpleNews mSimpleNews = (SimpleNews) adapter.getData().get(position);
        if (mSimpleNews != null) {
            PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
        }
    }

    @Override
    public void showThemeMoreNews(ThemeMoreInfoData data, int position) {

    }

    /**
     * Passes the forward request to the presenter unchanged.
     */
    public void forwardNews(long originRelID, int platformID) {
        mPresenter.forwardNews(originRelID, platformID);
    }

}
