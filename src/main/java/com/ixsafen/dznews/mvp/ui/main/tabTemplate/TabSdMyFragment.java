package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.ixsafen.dznews.mvp.ui.main.entity.MineActionEntity;
import com.ixsafen.dznews.mvp.ui.main.widget.MineHorizontalHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "My" tab of footer TMIN002: under the user header a row with messages, the picture/text
 * mode switch and settings, then the points, comments and collection actions.
 */
public class TabSdMyFragment extends TabNmMyFragment {

    private MineHorizontalHeadView mHorizontalHeadView;

    @Override
    protected void addHeaderViews() {
        mHorizontalHeadView = new MineHorizontalHeadView(getContext());
        mAdapter.addHeaderView(mHorizontalHeadView);
    }

    @Override
    protected List<MineActionEntity> getActionMenuList() {
        List<MineActionEntity> list = new ArrayList<>();
        addCommonActions(list);
        return list;
    }

    @Override
    protected void onLoginChanged(boolean isLogin) {
        if (mHorizontalHeadView != null) {
            mHorizontalHeadView.setLogin(isLogin);
        }
    }
}
