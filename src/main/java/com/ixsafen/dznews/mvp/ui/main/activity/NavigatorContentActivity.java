/*
 * Hosts a single fragment chosen by the template of a CarouselNews passed in the launch bundle,
 * under a title bar showing that entry's title. initBundle maps the template to a fragment class
 * name through UITemplateMatcher. initData instantiates that class with the same CarouselNews as
 * its arguments and adds it to the navigation container.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.config.UITemplateMatcher;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

@Route(path = "/main/NavigatorContentActivity")
public class NavigatorContentActivity extends HBaseTitleActivity {

    private CarouselNews mCarouselNews;
    /**
     * Stays null when the entry or its template is missing, and then initData adds no fragment.
     */
    private String mFragmentClassName;

    public static void skipToSelf(Context context, CarouselNews carouselNews) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("CarouselNews", carouselNews);
        PageSkip.startActivity(context, "/main/NavigatorContentActivity", mBundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        boolean b = false;
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTemplate())) {
                // Looked up only for a non-empty template.
                mFragmentClassName = UITemplateMatcher.getInstance().getNavigatorTemplate(mCarouselNews.getTemplate());
            }
            b = super.initBundle(bundle);
        }
        return b;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(mFragmentClassName)) {
            // The class name also serves as the tag given to addFragment, so a fragment already
            // registered under that tag is reused instead of a second copy being added.
            mFragment = findFragment(mFragmentClassName);
            if (mFragment == null) {
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("CarouselNews", mCarouselNews);
                // Fragment.instantiate creates the class by name with mBundle as its arguments and
                // throws if the class cannot be instantiated.
                mFragment = Fragment.instantiate(this, mFragmentClassName, mBundle);
                addFragment(R.id.navigation_container, mFragment, mFragmentClassName);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_navigator_content;
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        // Falls back to an empty title when no entry was passed.
        mTitleBar.setTitle(mCarouselNews != null ? mCarouselNews.getTitle() : "");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }
}
