package com.ixsafen.dznews.mvp.ui.main.widget.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The transformer that changes nothing; the default link of a BasePageTransformer chain.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final NonPageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
