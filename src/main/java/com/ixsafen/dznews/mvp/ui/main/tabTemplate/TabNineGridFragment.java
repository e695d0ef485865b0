/*
 * Shows a home tab as a three-column grid of navigation entries, with a focus banner and a title
 * bar configured from app init data. Dagger injects a NineGridPresenter. initData asks it for
 * index data and navigator data, and the presenter answers through handleIndexPageData, which
 * fills the banner, and handleNavigatorData, which fills the grid. ColumnChange events also
 * replace the grid items. initData reads mCarouselNews, which only initBundle assigns, so the
 * arguments must carry a CarouselNews under that key. The banner's rotation is stopped and
 * restarted with the fragment's pause and resume.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNineGridComponent;
import com.ixsafen.dznews.di.module.main.NineGridModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.NineGridPresenter;
import com.ixsafen.dznews.mvp.ui.main.activity.ColumnEditActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NineGridMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleMenu;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabNineGridFragment extends HBaseRecyclerViewFragment<NineGridPresenter> implements NineGridContract.View {
    @BindView(R.id.nineHomePageTopBar)
    HomeTitleBar mHomeTitleBar;
    @BindView(R.id.list_header_banner)
    ListHeaderBannerView mBanner;
    @BindView(R.id.list_header_search)
    ListHeaderSearchView searchView;

    /**
     * Tab entry taken from the arguments; its id selects which index page data initData requests.
     */
    private CarouselNews mCarouselNews;

    /**
     * Time in milliseconds of the last grid click that was acted on, used to ignore rapid repeats.
     */
    private long lastClick = 0;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module that holds this view, then
        // injects the fragment, which sets mPresenter.
        DaggerNineGridComponent
                .builder()
                .appComponent(appComponent)
                .nineGridModule(new NineGridModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_nine_grid;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NineGridMenuAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, so for example seven items fill rows of 3, 3 and 1.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // White vertical dividers sized by the size_10 dimension, including one after the last
        // column.
        return new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_10)
                .colorResId(R.color.white)
                .showLastDivider()
                .build();
    }


    @Override
    protected void onClickEmptyLayout() {
        // Retry after the empty layout is tapped. It asks for column id 0 at the current page,
        // while initData uses the tab's carousel id at page 0.
        mPresenter.getIndexPageData(0, mPage);
        mPresenter.getNavigatorData();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // mCarouselNews is set only here, from the arguments under the key "CarouselNews".
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initTitleBar();
        initRecycleView();
    }

    private void initRecycleView() {
        setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes whichever indicator is active: the refresh indicator when isRefresh is true,
        // otherwise the load-more one.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Index data for the tab's carousel starts at page 0. Navigator data is requested
        // separately and fills the grid.
        mPresenter.getIndexPageData(mCarouselNews.getId(), 0);
        mPresenter.getNavigatorData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - lastClick > 500) {
            lastClick = System.currentTimeMillis();
            // This local variable shadows the field, so the click never changes the tab's own
            // mCarouselNews.
            CarouselNews mCarouselNews = (CarouselNews) adapter.getItem(position);
            // The last grid item opens the column editor
            if (position == adapter.getData().size() - 1) {
                // With nine items, only position 8 opens the editor, and positions 0 to 7 open the
                // news detail page.
                ColumnEditActivity.skipToSelf(mContext, false);
            } else {
                PageSkip.skipNewsDetailPage(getContext(), mCarouselNews);
            }
        }
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {
        // The banner is shown only for a non-empty focus list. Otherwise its visibility stays as
        // it was, and that visibility also decides whether onPause and onResume stop and start
        // turning.
        if (result != null && null != result.getFocus() && !result.getFocus().isEmpty()) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.initData(result.getFocus());
        }
    }

    @Override
    public void handleNavigatorData(NavigationData mNavigationData) {
        // A null result or a null fixed list leaves the grid's current items in place.
        if (mNavigationData != null && mNavigationData.getFixeds() != null) {
            ((NineGridMenuAdapter) mAdapter).replaceData(mNavigationData.getFixeds());
        }
    }

    private void initTitleBar() {
        //动态配置背景色
        mHomeTitleBar.setBarBackgroundColor(DUtils.getAppColor(mContext));
        mHomeTitleBar.setBarTitleTextSize(20);
        mHomeTitleBar.setBarTitleTextColor(getResources().getColor(R.color.white));
        // The title falls back to the app_name string when the init data title is empty.
        AppInitData initData = DUtils.getAppInitData(mContext);

        //配置title内容
        mHomeTitleBar.setBarTitleText(TextUtils.isEmpty(initData.getTitle()) ? getString(R.string.app_name) : initData.getTitle());
        /*
        左边边菜单
         */
        AppConfigData configData = initData.getAppConfigData();
        // A missing config makes all three flags 0, so no menu tabs are added. A flag of 1 adds
        // its tab on the left and 2 on the right; any other value adds nothing. Menu ids are 1 for
        // local, 2 for search and 3 for user.
        int isSearch = configData == null ? 0 : configData.getIsSearch();
        int isLocal = configData == null ? 0 : configData.getIsLocal();
        int isUser = configData == null ? 0 : configData.getIsUser();
        // The left tabs are added in the order user, local, search, and the right tabs in the
        // order search, local, user.
        if (isUser == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.home_mine_icon).tabMenuId(3));
        }
        if (isLocal == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.local_icon).tabMenuId(1));
        }
        if (isSearch == 1) {
            mHomeTitleBar.addLeftTab(new TitleMenu().tabIconRes(R.mipmap.home_search_icon).tabMenuId(2));
        }
        /*
        右边菜单
         */
        if (isSearch == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_search_icon).tabMenuId(2));
        }
        if (isLocal == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.local_icon).tabMenuId(1));
        }
        if (isUser == 2) {
            mHomeTitleBar.addRightTab(new TitleMenu().tabIconRes(R.mipmap.home_mine_icon).tabMenuId(3));
        }

        // The lambda captures configData, so the user entry (id 3) does something only when that
        // config exists and has a non-empty user template. Ids outside 1 to 3 fall through the
        // switch with no action.
        mHomeTitleBar.setOnTitleTabMenuClick(menuBean -> {
            switch (menuBean.getMenuId()) {
                case 1:
                    PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                    break;
                case 2:
                    PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                    break;
                case 3:
                    if (configData != null && !TextUtils.isEmpty(configData.getTemplateUser())) {
                        CarouselNews carouse = new CarouselNews();
                        carouse.setTemplate(configData.getTemplateUser());
                        // The user page is opened as a content page built from the template
                        // string, with this fixed title.
                        carouse.setTitle("我的");
                        PageSkip.skipContentActivityForAllTemplate(mContext, carouse);
                    }
                    break;
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ColumnChange columnChange) {
        // Runs on the main thread. A non-null active set replaces the whole grid; a null event or
        // null set is ignored.
        if (columnChange != null && columnChange.getmActiveDataSet() != null) {
            ((NineGridMenuAdapter) mAdapter).replaceData(columnChange.getmActiveDataSet());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible banner is stopped here and restarted in onResume, so a banner that was
        // never filled is left alone.
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null && mBanner.getVisibility() == View.VISIBLE) {
            mBanner.startTurning();
        }
    }
}
