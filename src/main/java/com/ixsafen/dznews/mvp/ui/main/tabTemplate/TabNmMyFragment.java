/*
 * Builds the "My" tab as one list whose adapter holds the user header, any subclass headers and an
 * action menu. After Dagger injects the presenter, initWidget builds the list and asks for the
 * user info. The answer arrives in handleUserInfo, which sets isLogin, fills the header and calls
 * onLoginChanged. isLogin gates the header, points and comments taps through checkLogin, and it is
 * passed on to the settings page. Subclasses shape the tab through addHeaderViews,
 * getActionMenuList and onLoginChanged.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.MineActionMenuAdapter;
import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHeadView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The "My" tab of footer TMIN001: the user header over a list of actions that starts with the
 * user's messages. Login state comes from handleUserInfo.
 */
public class TabNmMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements MineHeadView.OnUserHeadClick,
        UserInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    protected MineActionMenuAdapter mAdapter;
    private MineHeadView mMineHeadView;
    /**
     * Stays false until the first handleUserInfo call, so taps made before the user info arrives
     * are treated as signed out.
     */
    protected boolean isLogin;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // initWidget calls mPresenter, so the presenter must be injected before initWidget runs.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and its divider are hidden; the user header stands at the top
        // instead.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mMineHeadView = new MineHeadView(getContext());
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        // The user header is added before addHeaderViews runs, so subclass headers appear below
        // it.
        mAdapter.addHeaderView(mMineHeadView);
        addHeaderViews();
        mAdapter.replaceData(getActionMenuList());
        // The last step of setup. The reply goes to handleUserInfo, which needs mMineHeadView, and
        // that view is already built by this point.
        mPresenter.getUserInfo();
    }

    /**
     * Headers below the user header; none here.
     */
    protected void addHeaderViews() {
    }

    /**
     * Messages, points (only with a score page), comments, collection and settings.
     */
    protected List<MineActionEntity> getActionMenuList() {
        List<MineActionEntity> list = new ArrayList<>();
        list.add(action(getString(R.string.ui_mine_messages), MineActionEntity.ITEM_MINE_MESSAGE, R.mipmap.ui_mine_message_icon));
        addCommonActions(list);
        list.add(action(getString(R.string.ui_mine_settings), MineActionEntity.ITEM_MINE_SETTING, R.mipmap.mine_setting_icon));
        return list;
    }

    /**
     * Points (only with a score page), comments and collection.
     */
    protected void addCommonActions(List<MineActionEntity> list) {
        // The points row appears only when init data exists and its score URL is non-empty. With
        // an empty URL, this method adds only comments and collection.
        if (DUtils.getAppInitData(mContext) != null && !TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore())) {
            MineActionEntity score = action(getString(R.string.ui_mine_points), MineActionEntity.ITEM_MINE_SCORE, R.mipmap.mine_core_icon);
            score.setActionItemAnnexInfo(getString(R.string.ui_mine_check_in));
            list.add(score);
        }
        list.add(action(getString(R.string.ui_mine_comments), MineActionEntity.ITEM_MINE_COMMENT, R.mipmap.mine_comment_icon));
        list.add(action(getString(R.string.ui_mine_collection), MineActionEntity.ITEM_MINE_COLLECTION, R.mipmap.mine_collection_icon));
    }

    /**
     * Builds one menu row: the shown name, the tag that onItemClick switches on, and the icon.
     */
    private static MineActionEntity action(String name, int tag, int iconRes) {
        MineActionEntity entity = new MineActionEntity();
        entity.setActionItemName(name);
        entity.setItemTypeTag(tag);
        entity.setActionItemIconRes(iconRes);
        return entity;
    }

    /**
     * Called whenever the login state is known anew.
     */
    protected void onLoginChanged(boolean isLogin) {
    }

    @Override
    public void onUserHeadClick(View view) {
        if (checkLogin()) {
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is read as an index into the action list that getActionMenuList supplied.
        MineActionEntity actionEntity = mAdapter.getData().get(position);
        // The tag decides the target page, and an unknown tag does nothing. Messages and
        // collection open without a login check; points and comments first pass through
        // checkLogin.
        switch (actionEntity.getItemTypeTag()) {
            case MineActionEntity.ITEM_MINE_MESSAGE:
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case MineActionEntity.ITEM_MINE_SCORE:
                if (checkLogin()) {
                    // The score URL is read again here; this row exists only if that URL was
                    // non-empty when the list was built.
                    WapDetailActivity.openWapLink(mContext, DUtils.getAppInitData(mContext).getUrlMyScore(), getString(R.string.ui_mine_points), "", false, false);
                }
                break;
            case MineActionEntity.ITEM_MINE_COMMENT:
                if (checkLogin()) {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }
                break;
            case MineActionEntity.ITEM_MINE_COLLECTION:
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case MineActionEntity.ITEM_MINE_SETTING:
                Bundle bundle = new Bundle();
                // The settings page receives the current login state under the key hasLogin.
                bundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the login page when signed out; only true lets the caller go on.
     */
    private boolean checkLogin() {
        // While signed out, this opens the login page and returns false, so the tapped action is
        // dropped and must be tapped again after login.
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
    }

    @Override
    public void handleUserInfo(DUser dUser) {
        // Any non-null user counts as signed in, and null as signed out.
        isLogin = dUser != null;
        // The login state is recorded and reported even when the header view does not exist yet.
        if (mMineHeadView != null) {
            if (dUser != null) {
                mMineHeadView.setUserHeadImage(dUser.getAvatar());
                mMineHeadView.setNickName(dUser.getUsername());
                mMineHeadView.setTvNickNameBackgroundColor(getResources().getColor(R.color.all_transparent));
            } else {
                mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);
                mMineHeadView.setNickName(getString(R.string.ui_mine_login));
                mMineHeadView.setTvNickNameBackgroundResource(R.drawable.login_wihte_stoke_bg);
            }
        }
        // Called on every reply, even when the login state has not changed.
        onLoginChanged(isLogin);
    }

    /**
     * Every String posted on the event bus arrives here on the main thread; only the exact refresh
     * text asks for the user info again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if ("EventToRefreshUserInfo".equals(msg)) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * The view callbacks below are not used by this tab and are left empty.
     */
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
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void handleUpdateUserHeadSuccess() {
    }

    @Override
    public void handleUpdateUserNameSuccess() {
    }

    @Override
    public void handleUpdateMobileSucccess() {
    }

    @Override
    public void handleUpdatePwdSucccess() {
    }
}
