/*
 * Shows the search screen: a title bar with a back arrow and the search title, above a
 * TabSearchFragment placed in the page's fragment container. initWidget styles the title bar and
 * initData attaches the fragment.
 */
package com.ixsafen.dznews.mvp.ui.search.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;

@Route(path = "/search/SearchActivity")
public class SearchActivity extends HBaseTitleActivity {

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looking the fragment up by its class-name tag first means a fragment the fragment
        // manager has already restored is reused, instead of a second copy being stacked in the
        // same container.
        mFragment = findFragment(TabSearchFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_search_page, TabSearchFragment.newInstance(false), TabSearchFragment.class.getName());
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.actiivity_page_search;
    }

    /**
     * The back arrow closes the activity, and the title text is white on the app's theme color
     * taken from DUtils.
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.search);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }


}
