/*
 * Builds the "mine" tab: a list of account actions under a profile header, where the login state
 * drives both the header and which actions open. initWidget wires the adapter and header, fills
 * the default menu and asks the injected presenter for user info. The presenter answers through
 * handleUserInfo, which sets isLogin and redraws the header. Taps on the header or on gated rows
 * go through checkLogin, and a refresh string posted on the event bus requests user info again.
 * initWidget calls mPresenter, so the presenter injected by setupFragmentComponent has to be in
 * place by then.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
 * Acts as its own header-click, presenter-view and row-click listener, so every callback lands on
 * this instance and reads the same isLogin flag.
 */
public class TabMyFragment extends HBaseTitleFragment<UserInfoPresenter> implements MineHeadView.OnUserHeadClick, UserInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the menu rows; onItemClick indexes its data list with the clicked position.
     */
    private MineActionMenuAdapter mAdapter;
    /**
     * Kept after being added as the adapter header so that handleUserInfo can redraw it in place.
     */
    private MineHeadView mMineHeadView;

    /**
     * 是否登录
     */
    private boolean isLogin;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that receives this
        // fragment as the view, then injects, which fills mPresenter.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build().inject(this);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The base title bar and its divider are hidden, so the profile header sits at the top.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new MineActionMenuAdapter();
        // The row listener is registered before any rows exist, so every row added later reports
        // its clicks here.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(getDividerItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mMineHeadView = new MineHeadView(getContext());
        // The header background takes the app color from DUtils, the same source the news tab uses
        // for its title bar.
        mMineHeadView.setHeadViewBgColor(DUtils.getAppColor(getContext()));
        mMineHeadView.setmOnUserHeadClick(this);
        // The header is added before setDefultActionMenuList fills the rows, so it sits above
        // them.
        mAdapter.addHeaderView(mMineHeadView);
        setDefultActionMenuList();
        // Until handleUserInfo answers, isLogin stays false, so gated taps in the meantime open
        // the login page.
        mPresenter.getUserInfo();
    }


    //设置默认ActionMenuItem
    private void setDefultActionMenuList() {

        // Rows are added in display order, and each carries a type tag that onItemClick switches
        // on: 2 score, 3 comments, 4 collection, 5 settings.
        List<MineActionEntity> actionEntities = new ArrayList<>();
        // 我的积分(判断是否有对应接口链接)
        if (DUtils.getAppInitData(mContext) != null && !TextUtils.isEmpty(DUtils.getAppInitData(mContext).getUrlMyScore())) {
            MineActionEntity coreActionEntity = new MineActionEntity();
            coreActionEntity.setActionItemName("我的积分");
            coreActionEntity.setItemTypeTag(2);
            // The annex text is shown beside the score row's label.
            coreActionEntity.setActionItemAnnexInfo("签到");
            coreActionEntity.setActionItemIconRes(R.mipmap.mine_core_icon);
            actionEntities.add(coreActionEntity);
        }
        // 我的评论
        MineActionEntity commentActionEntity = new MineActionEntity();
        commentActionEntity.setActionItemName("我的评论");
        commentActionEntity.setItemTypeTag(3);
        commentActionEntity.setActionItemIconRes(R.mipmap.mine_comment_icon);
        actionEntities.add(commentActionEntity);
        // 我的收藏
        MineActionEntity collectionActionEntity = new MineActionEntity();
        collectionActionEntity.setActionItemName("我的收藏");
        collectionActionEntity.setItemTypeTag(4);
        collectionActionEntity.setActionItemIconRes(R.mipmap.mine_collection_icon);
        actionEntities.add(collectionActionEntity);
        // 设置
        MineActionEntity settingActionEntity = new MineActionEntity();
        settingActionEntity.setActionItemName("设置");
        settingActionEntity.setItemTypeTag(5);
        settingActionEntity.setActionItemIconRes(R.mipmap.mine_setting_icon);
        actionEntities.add(settingActionEntity);
        // replaceData swaps in the whole list, so running this again replaces the rows rather than
        // appending to them.
        mAdapter.replaceData(actionEntities);
    }

    // 初始化登录状态->MineHead View
    private void setMineHeadByLoginStatus(DUser dUser) {
        // Does nothing if called before initWidget has created the header.
        if (mMineHeadView != null) {
            if (dUser != null) {
                // 设置头像和昵称
                mMineHeadView.setUserHeadImage(dUser.getAvatar());
                mMineHeadView.setNickName(dUser.getUsername());
                // A transparent background clears the outline that the signed-out branch sets,
                // because the same header can switch between the two states.
                mMineHeadView.setTvNickNameBackgroundColor(getResources().getColor(R.color.all_transparent));
            } else {
                // 设置未登陆头像和昵称
                mMineHeadView.setUserHeadImage(R.mipmap.usermine_head_default);
                mMineHeadView.setNickName("注册/登录");
                // The signed-out state shows the default avatar and a sign-up prompt on an
                // outlined background.
                mMineHeadView.setTvNickNameBackgroundResource(R.drawable.login_wihte_stoke_bg);
            }
        }
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin divider with side margins taken from dimension resources; showLastDivider also
        // draws one under the final row.
        return new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.mine_line_color)
                .sizeResId(R.dimen.size_0_5)
                .marginResId(R.dimen.size_10, R.dimen.size_10)
                .showLastDivider()
                .build();
    }

    // 用户头像点击
    @Override
    public void onUserHeadClick(View view) {
        // When signed out, checkLogin has already opened the login page, so nothing more happens
        // here.
        if (checkLogin()) {
            // 跳转个人中心
            PageSkip.startActivity(getContext(), "/user/UserInfoActivity", null);
        }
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
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void handleUserInfo(DUser dUser) {
        // Null means signed out. The flag and the header are updated together, so gated taps match
        // what the header shows.
        if (dUser == null) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        setMineHeadByLoginStatus(dUser);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The action is chosen by the row's tag, not its position, so leaving out the score row
        // does not change what the other rows open.
        MineActionEntity actionEntity = mAdapter.getData().get(position);
        switch (actionEntity.getItemTypeTag()) {
            case 1:
                //我的消息
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case 2:
                //我的积分
                if (checkLogin()) {
                    // The score URL is read again at tap time; the row is only built when that URL
                    // was non-empty.
                    String urlMyScore = DUtils.getAppInitData(mContext).getUrlMyScore();
                    WapDetailActivity.openWapLink(mContext, urlMyScore, "我的积分", "", false, false);
                }
                break;
            case 3:
                //我的评论
                if (checkLogin()) {
                    PageSkip.startActivity(getContext(), "/user/MineCommentActivity", null);
                }
                break;
            case 4:
                //我的收藏
                PageSkip.startActivity(getContext(), "/user/UserSaveActivity", null);
                break;
            case 5:
                //设置
                Bundle mBundle = new Bundle();
                // Settings receives the current login flag under "hasLogin", which reflects the
                // last handleUserInfo result.
                mBundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", mBundle);
                break;
            default:
                break;
        }
    }

    /**
     * Event-bus subscriber delivered on the main thread. Any String event reaches it, but only the
     * refresh token triggers a new user-info request, whose answer returns through handleUserInfo.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }



    /**
     * 检查是否登录
     */
    private boolean checkLogin() {
        // Starts the login page as a side effect when signed out, so callers only need to test the
        // returned flag.
        if (!isLogin) {
            PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
        }
        return isLogin;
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
