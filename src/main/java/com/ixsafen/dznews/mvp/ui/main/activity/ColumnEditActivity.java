/*
 * Loads the user's news columns, lets them be reordered in a picker, and saves any edits.
 * skipToSelf puts a "from network" flag into a bundle and opens this screen by its route path.
 * initBundle reads the flag, and initData passes it to the injected presenter. The presenter
 * answers through handleNavigatorData, which stores the data and wires the picker's data manager
 * and listener. When the picker restores after a remove, insert or move, the new lists are posted
 * on EventBus and saved locally. Picking a tab opens its news detail page and closes this screen.
 * finish always closes the picker before the activity ends.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerColumnEditComponent;
import com.ixsafen.dznews.di.module.main.ColumnEditModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.news.ColumnEditPresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.NineHomeTabPickerView;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * This path must match the string that skipToSelf passes to PageSkip, or the route will not
 * resolve.
 */
@Route(path = "/main/ColumnEditActivity")
public class ColumnEditActivity extends HBaseTitleActivity<ColumnEditPresenter> implements ColumnEditContract.View {
    @BindView(R.id.nineHomeTabPickerView)
    NineHomeTabPickerView mHomeTabPickerView;

    /**
     * skipToSelf writes the flag under this key and initBundle reads it back.
     */
    public static final String FORM_NETWORK_BUNDLE_KEY = "dataFormNetWork";
    // 获取的导航栏数据是否来自网络
    boolean dataFormNetWork;

    /**
     * Created once by initTabPickerManager and reused on later calls; onSelected also reads its
     * active list.
     */
    private NineHomeTabPickerView.TabPickerDataManager mTabPickerDataManager;
    /**
     * Null until the presenter calls handleNavigatorData, and while it is null the data manager
     * returns null lists.
     */
    private NavigationData mNavigationData;

    public static void skipToSelf(Context context, boolean dataFormNetWork) {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(FORM_NETWORK_BUNDLE_KEY, dataFormNetWork);
        PageSkip.startActivity(context, "/main/ColumnEditActivity", mBundle);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Defaults to false when the key is absent.
            dataFormNetWork = bundle.getBoolean(FORM_NETWORK_BUNDLE_KEY, false);
            return super.initBundle(bundle);
        }
        // With no bundle the base class is skipped and dataFormNetWork stays false.
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerColumnEditComponent
                .builder()
                .appComponent(appComponent)
                .columnEditModule(new ColumnEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_column_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter's result comes back through handleNavigatorData, which builds the picker.
        mPresenter.getNavigatorData(dataFormNetWork);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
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

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        // Goes through the overridden finish, so the picker is closed on back too.
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setTitle(R.string.column_edit);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handleNavigatorData(NavigationData result) {
        // Must be stored before initViewTabPicker, because the data manager's methods read this
        // field when they are called.
        mNavigationData = result;
        initViewTabPicker();
    }

    private void initViewTabPicker() {
        mHomeTabPickerView.setTabPickerManager(initTabPickerManager());
        mHomeTabPickerView.setOnTabPickingListener(new NineHomeTabPickerView.OnTabPickingListener() {
            // Any remove, insert or move sets this flag, and onRestore clears it after saving, so
            // a session with no edits posts and saves nothing.
            private boolean isChangeIndex = false;// 索引是否改变

            @Override
            public void onSelected(int position) {
                // Stays null when there is no active list, and skipNewsDetailPage then receives
                // null.
                CarouselNews mCarouselNews = null;
                if (null != mTabPickerDataManager.getActiveDataSet()) {
                    mCarouselNews = (CarouselNews) mTabPickerDataManager.getActiveDataSet().get(position);
                }
                PageSkip.skipNewsDetailPage(ColumnEditActivity.this, mCarouselNews);
                // 点击选中后, 销毁当前界面
                finish();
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
            public void onMove(int oldPos, int newPos) {
                isChangeIndex = true;
            }

            @Override
            public void onRestore(List<CarouselNews> mActiveDataSet, List<CarouselNews> mUnActiveDataSet) {
                // For example, one move followed by a restore gives one ColumnChange post and one
                // save; a second restore with no edits in between does neither.
                if (isChangeIndex) {
                    isChangeIndex = false;
                    // 发送栏目变更事件
                    ColumnChange mColumnChange = new ColumnChange();
                    mColumnChange.setmActiveDataSet(mActiveDataSet);
                    EventBus.getDefault().post(mColumnChange);
                    // 将修改后的数据保存到本地
                    NavigationData mNavigationData = new NavigationData();
                    // The active list is stored as fixeds and the inactive list as modilars, the
                    // same mapping the data manager uses when reading.
                    mNavigationData.setFixeds(mActiveDataSet);
                    mNavigationData.setModilars(mUnActiveDataSet);
                    DUtils.setNavigationHandledData(ColumnEditActivity.this, mNavigationData);
                }
            }
        });
    }

    public NineHomeTabPickerView.TabPickerDataManager initTabPickerManager() {
        // Each later call returns the same instance, and that instance reads mNavigationData every
        // time it is asked for a list.
        if (mTabPickerDataManager == null) {
            mTabPickerDataManager = new NineHomeTabPickerView.TabPickerDataManager() {

                @Override
                public List<CarouselNews> setupActiveDataSet() {
                    return null != mNavigationData ? mNavigationData.getFixeds() : null;
                }

                @Override
                public List<CarouselNews> setupUnActiveDataSet() {
                    return null != mNavigationData ? mNavigationData.getModilars() : null;
                }
            };
        }
        return mTabPickerDataManager;
    }

    @Override
    public void finish() {
        // Runs on both exit paths, the back button and onSelected, and needs mHomeTabPickerView to
        // be bound already.
        mHomeTabPickerView.close();
        super.finish();
    }
}
