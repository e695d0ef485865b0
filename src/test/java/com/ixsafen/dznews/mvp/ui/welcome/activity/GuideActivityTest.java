/*
 * Opens GuideActivity through its ARouter route, walks the single-page guide to the main screen,
 * and checks that the pushed extras are forwarded and that the first-enter flag is cleared.
 */
package com.ixsafen.dznews.mvp.ui.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first-run guide. WelcomeActivity's condition never sends the reader there, so it
 * opens by its route, with the push extras the welcome screen forwards.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    @Test
    public void theGuideOpensByItsRouteAndGoesOnToTheMainScreen() {
        Bundle pushExtras = new Bundle();
        pushExtras.putString("Id", "42");
        // Navigating from the application context leaves the started intent recorded under
        // Robolectric, and Harness.start then brings the guide up from that intent.
        ARouter.getInstance().build("/welcome/GuideActivity").with(pushExtras).navigation(RuntimeEnvironment.getApplication());
        Intent opened = Harness.nextStartedActivity();
        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());

        Activity guide = Harness.start(opened);
        ViewPager pager = guide.findViewById(R.id.introduction_viewpager);
        // The pager has one page, so the next button on it leads straight out of the guide.
        assertEquals(1, pager.getAdapter().getCount());
        guide.findViewById(R.id.intro_next_btn).performClick();
        Intent main = Harness.nextStartedActivity();
        assertEquals("com.ixsafen.dznews.mvp.ui.MainActivity", main.getComponent().getClassName());
        // The Id extra put on the route reaches MainActivity unchanged.
        assertEquals("42", main.getStringExtra("Id"));
        assertTrue(guide.isFinishing());

        // The flag still reads true while the guide is alive and false only after it is destroyed,
        // so marking the guide seen comes with the teardown and not with the button tap.
        assertTrue(DUtils.getIsFirstEnter(guide));
        Harness.destroyActivities();
        assertFalse("the guide counts as seen", DUtils.getIsFirstEnter(RuntimeEnvironment.getApplication()));
    }
}
