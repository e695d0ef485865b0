/*
 * Hosts the main information-flow screen: a title bar configured from app config, and a ViewPager
 * of navigation tabs linked to a SlidingTabLayout. The presenter's navigation data fills navList,
 * the list the pager adapter holds, which is changed in place and followed by notify calls on both
 * adapter and tab layout. A TabPickerView lets the user reorder, add or remove tabs; when it
 * closes after a change, the new active and inactive sets replace navList and are saved. The empty
 * layout reports load outcomes and retries the load when tapped.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.di.component.main.DaggerTabInfoFlowComponent;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;
import com.ixsafen.dznews.mvp.ui.MainActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.listener.INavPageAddDataCallBack;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 信息流模板
 */

public class TabInfoFlowFragment extends HBaseFragment<TabInfoFlowPresenter>
    implements TabInfoFlowContract.View, ViewPager.OnPageChangeListener, View.OnClickListener {

  /**
   * Cast from mContext in initWidget, so this fragment must be hosted by MainActivity; the picker
   * animations use it to hide and show the activity's navigation.
   */
  private MainActivity activity;
  private NavigatorTabAdapter mViewPageAdapter;
  @BindView(R.id.tab_home_5_news)
  FixedViewPager viewPager;
  @BindView(R.id.title_bar_arrow)
  ImageView ivArrow;
  @BindView(R.id.title_bar_hot_search)
  TextView tvSearchHotWords;
  @BindView(R.id.title_bar_search)
  LinearLayout llSearch;
  @BindView(R.id.title_bar_local)
  ImageView ivLocal;
  @BindView(R.id.title_bar_my)
  ImageView ivMine;
  @BindView(R.id.homeTitle)
  LinearLayout llTitleBar;
  @BindView(R.id.tab_home_news_sliding)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.view_tab_picker)
  TabPickerView mViewTabPicker;
  @BindView(R.id.emptyLayout)
  EmptyLayout mEmptyLayout;

  /**
   * 导航标签数据
   */
  private ArrayList<CarouselNews> navList;
  /**
   * 导航数据源
   */
  private NavigationData mNavigationData;
  /**
   * Loaded in initTitleBar and may be null; initTitleBar treats null as all flags 0.
   */
  private AppConfigData configData;

  public static TabInfoFlowFragment newInstance() {
    TabInfoFlowFragment fragment = new TabInfoFlowFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerTabInfoFlowComponent.builder()
        .appComponent(appComponent)
        .tabInfoFlowModule(new TabInfoFlowModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.template_home_5_layout;
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    mEmptyLayout.setVisibility(View.VISIBLE);
    // Tapping the empty layout repeats the navigation request, retrying after an error.
    mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getNavigatorData());
    activity = (MainActivity) mContext;

    //以当天日期为键记录日期，未记录时重新写入
    String date = SimpleDate.getYMDTime_();
    // Today's date is stored under a key equal to itself; when the stored value is missing or
    // differs it is removed and written again, and any failure is only printed.
    String dateSp = DataHelper.getStringSF(mContext, date);
    if (TextUtils.isEmpty(dateSp) || !dateSp.equals(date)) {
      try {
        DataHelper.removeSF(mContext, date);
        DataHelper.setStringSF(mContext, date, date);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    //初始化标题栏
    initTitleBar();
    //导航源
    navList = new ArrayList<>();
    // The adapter holds this same navList instance, so later clear/addAll calls followed by
    // notifyDataSetChanged redraw the pages without a new adapter.
    mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
    viewPager.setAdapter(mViewPageAdapter);
    viewPager.addOnPageChangeListener(this);
    mTabLayout.setSmoothScrollingEnabled(true);  //设置平滑滚动
    // Bound after the pager has its adapter so the tab layout can read the page titles.
    mTabLayout.setViewPager(viewPager);
    mTabLayout.setTextSelectColor(DUtils.getAppColor(mContext));//设置导航条标题高亮的颜色
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // 页面切换时注销视频播放
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  private void initTitleBar() {
    configData = DUtils.getAppConfigData(mContext);
    // A null config gives 0 for every flag. Example: isSearch 4 and isUser 0 keep the bar, show
    // search and hide the mine icon; isSearch 0 and isUser 0 hide the whole bar.
    int isSearch = configData == null ? 0 : configData.getIsSearch();
    int isLocal = configData == null ? 0 : configData.getIsLocal();
    int isUser = configData == null ? 0 : configData.getIsUser();
    if (isSearch == 4 || isUser == 2) {
      if (isSearch != 4) {
        llSearch.setVisibility(View.INVISIBLE);
      }
      if (isUser != 2) {
        ivMine.setVisibility(View.INVISIBLE);
      }
    } else {
      llTitleBar.setVisibility(View.GONE);
    }
    // Location stays visible but disabled when isLocal is 0.
    if (isLocal == 0) {
      ivLocal.setEnabled(false);
    }
    String searchWords = configData == null ? "" : configData.getSearchWords();
    //如果有搜索，则设置搜索词
    if (llSearch.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(searchWords)) {
      tvSearchHotWords.setText(searchWords);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mPresenter.getNavigatorData();
  }

  @OnClick({R.id.title_bar_my, R.id.title_bar_local, R.id.title_bar_search, R.id.title_bar_arrow})
  @Override
  public void onClick(View v) {
    CarouselNews carouse;
    switch (v.getId()) {
      case R.id.title_bar_search:
        PageSkip.startActivity(mContext, "/search/SearchActivity", null);
        break;
      case R.id.title_bar_my:
        // Reads configData without a null check, so this branch relies on initTitleBar having
        // found a config; an empty template opens nothing.
        if (!TextUtils.isEmpty(configData.getTemplateUser())) {
          carouse = new CarouselNews();
          carouse.setTemplate(configData.getTemplateUser());
          carouse.setTitle("我的");
          PageSkip.skipContentActivityForAllTemplate(mContext, carouse);
        }
        break;
      case R.id.title_bar_local:
        PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
        break;
      case R.id.title_bar_arrow:
        // The arrow toggles the picker, opening it at the tab currently selected.
        if (mViewTabPicker.getVisibility() == View.VISIBLE) {
          mViewTabPicker.onTurnBack();
        } else {
          mViewTabPicker.show(mTabLayout.getCurrentTab());
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void showNoData(String message) {
    // Only a message equal to the net_error string gives error type 1; any other message, null
    // included, gives type 5 and a toast, falling back to net_error when null.
    if (TextUtils.equals(message, getString(R.string.net_error))) {
      mEmptyLayout.setErrorType(1);
      if (!TextUtils.isEmpty(message)) {
        mEmptyLayout.setErrorMessage(message);
      }
    } else {
      mEmptyLayout.setErrorType(5);
      DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
    }
  }

  @Override
  public void handleNavigatorData(NavigationData result) {
    // A null result leaves navList and the pages untouched and just shows type 5.
    if (result != null) {
      //处理数据
      mNavigationData = result;
      // mNavigationData is set before the picker is set up, so the picker's data manager reads
      // this new result.
      initViewTabPicker();
      navList.clear();
      if (result.getFixeds() != null && result.getFixeds().size() > 0) {
        navList.addAll(result.getFixeds());
        mViewPageAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();
        mEmptyLayout.setErrorType(4);
      } else {
        // The adapters are still notified, so pages from an earlier load disappear once navList
        // has been cleared.
        mViewPageAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();
        //导航源为空
        mEmptyLayout.setErrorType(5);
      }

    } else {
      //导航源为空
      mEmptyLayout.setErrorType(5);
    }
  }

  /**
   * 初始化导航弹出菜单
   * 设置动作监听
   * 设置动画
   */
  private void initViewTabPicker() {
    // Called on every successful navigation load, so a new listener, with a fresh isChangeIndex,
    // replaces the old one each time.
    mViewTabPicker.setTabPickerManager(initTabPickerManager());
    mViewTabPicker
        .setOnTabPickingListener(new TabPickerView.OnTabPickingListener() {
          // Set by any remove, insert or move, and cleared in onRestore, so a close with no edits
          // leaves the tabs and saved data unchanged.
          private boolean isChangeIndex = false; // 表明是否调整了Tab Index

          @Override
          public void onSelected(int position) {
            viewPager.setCurrentItem(position);
          }

          @Override
          public void onRemove(int position, CarouselNews tab) {
            isChangeIndex = true;
          }

          @Override
          public void onInsert(CarouselNews tab) {
            isChangeIndex = true;
          }

          @Override
          public void onMove(int oldPosition, int newPosition) {
            isChangeIndex = true;
          }

          @Override
          public void onRestore(List<CarouselNews> mActiveDataSet,
              List<CarouselNews> mUnActiveDataSet) {
            // mNavigationData is non-null here because this listener is only installed after
            // handleNavigatorData stored a result.
            if (isChangeIndex) { // 顶部Tab调整了位置
              isChangeIndex = false;
              //改变数据源
              navList.clear();
              navList.addAll(mActiveDataSet);
              // An empty active set leaves the earlier empty-layout state in place.
              if (mActiveDataSet.size() > 0) {
                mEmptyLayout.setErrorType(4);
              }
              mViewPageAdapter.notifyDataSetChanged();
              mTabLayout.notifyDataSetChanged();
              //保存数据
              mNavigationData.setFixeds(mActiveDataSet);
              mNavigationData.setModilars(mUnActiveDataSet);
              DUtils.setNavigationHandledData(getContext(), mNavigationData);
            }

          }
        });
    // Opening the picker hides the activity's navigation and closing it shows it again.
    mViewTabPicker.setOnShowAnimation(animator -> activity.showOrHideNav(false));
    mViewTabPicker.setOnHideAnimator(animator -> activity.showOrHideNav(true));
  }

  private TabPickerView.TabPickerDataManager mTabPickerDataManager;

  /**
   * The manager is built once; later calls keep it and call notifyDataSetChange so the picker
   * re-reads both sets, which always come from the current mNavigationData, or null if none is
   * loaded.
   */
  public TabPickerView.TabPickerDataManager initTabPickerManager() {
    if (mTabPickerDataManager == null) {
      mTabPickerDataManager = new TabPickerView.TabPickerDataManager() {
        @Override
        public List<CarouselNews> setupActiveDataSet() {
          return mNavigationData != null ? mNavigationData.getFixeds() : null;
        }

        @Override
        public List<CarouselNews> setupUnActiveDataSet() {
          return mNavigationData != null ? mNavigationData.getModilars() : null;
        }
      };
    } else {
      mTabPickerDataManager.notifyDataSetChange();
    }
    return mTabPickerDataManager;
  }

  @Override
  public void onResume() {
    super.onResume();
    //有新增提问时通知当前页并清零计数
    int count = DUtils.getAddQuestionCount(mContext);
    // The counter is reset whenever it is positive and a current page exists, even if that page
    // does not implement the callback; with no current page the count waits for a later resume.
    if (count > 0 && mViewPageAdapter != null && mViewPageAdapter.getCurFragment() != null) {
      Fragment fragment = mViewPageAdapter.getCurFragment();
      if (fragment instanceof INavPageAddDataCallBack) {
        ((INavPageAddDataCallBack) fragment).onSucc();
      }
      DUtils.setAddQuestionCount(mContext, 0);
    }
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
  public void showMessage(String message) {
    // A null message falls back to the net_error string.
    DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    UiUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {

  }
}
