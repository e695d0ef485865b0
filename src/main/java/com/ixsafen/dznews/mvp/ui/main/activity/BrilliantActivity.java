/*
 * Hosts a TabBrilliantFragment built from a CarouselNews passed in the launch extras. Nothing is
 * injected, since setupActivityComponent is empty.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;

@Route(path = "/main/BrilliantActivity")
public class BrilliantActivity extends HBaseActivity {

    private CarouselNews mCarouselNews;

    @Override
    public int getContentView() {
        return R.layout.activity_sub_fragment_layout;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing bundle or key leaves mCarouselNews null, and that null is then passed to
            // the fragment's factory.
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A new fragment is added only when none is found under the class-name tag, so an existing
        // one is not duplicated.
        mFragment = findFragment(TabBrilliantFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_container, TabBrilliantFragment.newInstance(mCarouselNews), TabBrilliantFragment.class.getName());
        }
    }
}
