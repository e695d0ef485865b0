/*
 * Shows a refreshable list of DepData items under a coloured title bar. The presenter's getDepList
 * runs on first load and on every pull-to-refresh, and its answers return through handleDepData or
 * showNoData, which update the adapter and the empty layout. Tapping an item opens a detail route
 * with that item. The ask button first asks the presenter for the user, and handleUserData then
 * opens either the quiz or the login screen.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabDepComponent;
import com.ixsafen.dznews.di.module.main.TabDepModule;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.DepAdapter;

import java.util.List;

public class TabDepFragment extends HBaseRecyclerViewFragment<TabDepPresenter> implements
    TabDepContract.View, View.OnClickListener {

  @BindView(R.id.dep_ask)
  ImageView iv_ask;

  /**
   * Read only from the argument bundle under "CarouselNews"; getTitleName reads its title without
   * a null check, so callers must supply it.
   */
  protected CarouselNews mCarouselNews;

  public static TabDepFragment newInstance() {
    TabDepFragment fragment = new TabDepFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerTabDepComponent
        .builder()
        .appComponent(appComponent)
        .tabDepModule(new TabDepModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected String getTitleName() {
    return mCarouselNews.getTitle();
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_tab_dep;
  }

  /**
   * Ignores the requested mode and always passes TOP to the base class, whatever mode is asked
   * for.
   */
  @Override
  protected void setRecylerMode(RecyclerMode mode) {
    super.setRecylerMode(RecyclerMode.TOP);
  }

  @Override
  protected BaseQuickAdapter getRecyclerAdapter() {
    return new DepAdapter();
  }

  /**
   * The base refresh runs first; the fresh list then arrives in handleDepData, where isRefresh
   * makes it replace the current items.
   */
  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    super.onRefresh(refreshlayout);
    mPresenter.getDepList();
  }

  @Override
  protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    if (bundle != null) {
      mCarouselNews = bundle.getParcelable("CarouselNews");
    }
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    setTitleBar();
    // The empty layout starts visible and stays up until handleDepData or showNoData sets its
    // error type.
    mEmptyLayout.setVisibility(View.VISIBLE);
  }

  private void setTitleBar() {
    // The same app colour is used for the title bar background and the tint of the ask icon, so
    // the two match.
    int appColor = DUtils.getAppColor(mContext);
    mTitleBar.setVisibility(View.VISIBLE);
    mTitleBar.setTitleColor(getResources().getColor(R.color.white));
    mTitleBar.setTitleBarBackgroundColor(appColor);

    AppColorUtils.setVectorColor(iv_ask, appColor);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mPresenter.getDepList();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The adapter item is cast to DepData and handed to the detail page under "KEY_DEP_DATA"; a
    // null item opens nothing.
    DepData depData = (DepData) adapter.getItem(position);
    if (depData != null) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("KEY_DEP_DATA", depData);
      PageSkip.startActivity(mContext, "/main/DepListFActivity", bundle);
    }
  }

  @OnClick({R.id.dep_ask})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dep_ask:
        // Asking needs a user: the result comes back in handleUserData, which picks the quiz page
        // or login.
        mPresenter.getUserInfo();
        break;
      default:
        break;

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
    // Stops whichever indicator the current request started: the refresh header when isRefresh is
    // set, otherwise the load-more footer.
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
    Preconditions.checkNotNull(intent);
    UiUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

  @Override
  public void showNoData(String message) {
    // With no items on screen the error state (type 1) carries the message when it is non-empty;
    // with items shown they stay visible, the layout goes to type 4, and the message is toasted,
    // falling back to net_error when null.
    if (mAdapter.getItemCount() == 0) {
      mEmptyLayout.setErrorType(1);
      if (!TextUtils.isEmpty(message)) {
        mEmptyLayout.setErrorMessage(message);
      }
    } else {
      mEmptyLayout.setErrorType(4);
      DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
    }
  }

  /**
   * 处理数据
   */
  @Override
  public void handleDepData(List<DepData> newsData) {
    // Type 4 is set first and may be overridden below. Example: a refresh returning an empty list
    // over an empty adapter ends at type 5; an empty page on load-more keeps the items and toasts
    // no_more_data; a three-item refresh replaces everything, while a three-item load-more appends
    // them.
    mEmptyLayout.setErrorType(4);
    if (newsData == null || newsData.size() == 0) {
      if (isRefresh) {
        if (mAdapter.getItemCount() == 0) {
          mEmptyLayout.setErrorType(5);
        }
      } else {
        DZToastUtil.showShort(R.string.no_more_data);
      }
    } else {
      if (isRefresh) {
        mAdapter.replaceData(newsData);
      } else {
        mAdapter.addData(newsData);
      }
    }
  }

  /**
   * 检查用户权限
   */
  @Override
  public void handleUserData(DBaseResult<DUser> result) {
    // A null or unsuccessful result both lead to login; on success the user is stored before the
    // quiz page opens, so that page can read it.
    if (result != null && result.isSuccess()) {
      DUtils.setUser(result.getData());
      PageSkip.startActivity(mContext, "/main/DepQuizActivity", new Bundle());
    } else {
      //跳转到登陆界面
      PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
    }

  }
}
