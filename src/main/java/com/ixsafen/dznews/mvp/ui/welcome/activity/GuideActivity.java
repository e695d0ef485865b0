/*
 * Shows a single-page introduction in a ViewPager and then hands off to the main screen. onCreate
 * keeps the launch intent's extras and builds the one intro page. That page's next action opens
 * "/main/mainActivity" with those extras and finishes this activity. The pager is backed by an
 * adapter over the prepared view list, and onDestroy clears the first-entry flag.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.welcome.widget.PageIntroOneView;

import java.util.ArrayList;

/***
 *
 * @category 引导界面：采用ViewPager
 */
@Route(path = "/welcome/GuideActivity")
public class GuideActivity extends Activity {
    private ViewPager mPager = null;
    private ArrayList<View> mViewContainter = new ArrayList<>();
    /**
     * Extras of the launching intent, forwarded unchanged to the main screen; stays null when the
     * intent is null.
     */
    private Bundle HWPushBundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_layout);
        // Read before the click listener can fire, so the extras are in place when the page's next
        // action runs.
        handleGetuiInfo(getIntent());
        mPager = (ViewPager) findViewById(R.id.introduction_viewpager);

        PageIntroOneView pageOne = new PageIntroOneView(this);
        pageOne.onNext(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageSkip.startActivity(GuideActivity.this,
                        "/main/mainActivity", HWPushBundle);
                // Finishing removes the guide from the back stack and leads to onDestroy, which
                // marks first entry as done.
                GuideActivity.this.finish();
            }
        });

        mViewContainter.add(pageOne);

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewContainter.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Pages live in mViewContainter for the activity's lifetime, so destroying only
                // detaches the view and instantiateItem later reattaches the same instance.
                container.removeView(mViewContainter.get(position));

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViewContainter.get(position));
                return mViewContainter.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }
        });
    }

    /**
     * 初始化推送Extra
     * @param intent
     */
    private void handleGetuiInfo(Intent intent) {
        if (intent != null) {
            HWPushBundle = intent.getExtras();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recorded on every destroy, including one caused by the system rather than by pressing
        // next.
        DUtils.setFirstEnter(this, false);
    }
}
