/*
 * Hosts a BlockTopMoreListFragment for a content id taken from the launch extras. The title bar
 * shows the passed title and has a back button that finishes the activity. No dependencies are
 * injected, since setupActivityComponent is empty.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.fragment.BlockTopMoreListFragment;

@Route(path = "/main/BlockTopMoreListActivity")
public class BlockTopMoreListActivity extends HBaseTitleActivity {

    private String title;
    private long id;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sub_fragment_layout;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no bundle, title stays null and id stays 0. A missing id key also yields 0 from
        // getLong.
        if (bundle != null) {
            title = bundle.getString("KEY_CONTENT_TITLE");
            id = bundle.getLong("KEY_CONTENT_ID");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(BlockTopMoreListActivity.this));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is looked up by its class-name tag and added only when absent. An instance
        // already attached under that tag is reused instead of having a second copy stacked on it.
        mFragment = findFragment(BlockTopMoreListFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_container, BlockTopMoreListFragment.newInstance(id), BlockTopMoreListFragment.class.getName());
        }
    }
}
