package com.ixsafen.dznews.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.testing.Accounts;
import com.ixsafen.dznews.testing.Civic;
import com.ixsafen.dznews.testing.Harness;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What the tests of the footer tabs share: the app started from the launcher on one of the
 * stand-in's footer files, and a footer tab picked by its title as a reader taps it.
 */
final class Footers {

    private Footers() {
    }

    /**
     * Starts the stand-in on the footer file (null: the default) when it runs on another, then the
     * app from the launcher (phone-state and storage granted, no footers or channels saved by an
     * earlier start) up to the main screen's footer tabs.
     */
    static MainActivity startMain(String footers) {
        if (Harness.server() == null || !String.valueOf(footers).equals(variant)) {
            Harness.startServer(footers);
            variant = String.valueOf(footers);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DUtils.setMainAppFootDatas(null);
        DUtils.setNavigationHandledData(RuntimeEnvironment.getApplication(), null);
        routeFromThisApp();
        Harness.launch();
        Harness.waitFor("the start's configuration", () -> DUtils.getAppInitData(RuntimeEnvironment.getApplication()) != null
                && DUtils.getMainAppFootDatas() != null);
        // The logo, or on a later start the splash advert that the last start saved, counts down.
        Intent next = null;
        for (int second = 0; second < 10 && next == null; second++) {
            Harness.advance(1000);
            next = Harness.nextStartedActivity();
        }
        assertNotNull("the welcome screen went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) Harness.start(next);
        Harness.waitFor("the footer tabs", () -> !Harness.visibleText(main.findViewById(R.id.tab_layout)).isEmpty());
        return main;
    }

    private static String variant;

    /**
     * ARouter starts a navigation without a context from the application of its first init: in
     * this JVM that of an earlier test, whose started screens this test never sees.
     */
    private static void routeFromThisApp() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app started, past the main screen's permission requests (no component). */
    static Intent opened() {
        Intent intent = Harness.nextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = Harness.nextStartedActivity();
        }
        return intent;
    }

    /** Taps what shows the text and returns the screen that started, checking its class. */
    static Intent opens(MainActivity main, String text, Class<?> screen) {
        Civic.tap(main, text);
        Harness.idle();
        Intent intent = opened();
        assertNotNull(text + " opened nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the footer tab with this title and returns the page it shows. */
    static Fragment tap(MainActivity main, String title) {
        View tab = Accounts.withText(main.findViewById(R.id.tab_layout), title);
        assertNotNull("No footer tab " + title, tab);
        ((View) tab.getParent()).performClick();
        Harness.idle();
        ViewPager pager = main.findViewById(R.id.viewpager_content_view);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager_content_view + ":" + pager.getCurrentItem());
        assertNotNull("No page for " + title, page);
        return page;
    }

    /**
     * Taps the channel with this title in the first tab's channel row and returns its page; a
     * channel not in the row is first added through the channel picker, as a reader adds it.
     */
    static Fragment channel(MainActivity main, String title) {
        View row = main.findViewById(R.id.tab_home_news_sliding);
        Harness.waitFor("the channels", () -> !Harness.visibleText(row).isEmpty());
        View tab = Accounts.withText(row, title);
        if (tab == null) {
            View picker = main.findViewById(R.id.view_tab_picker);
            main.findViewById(R.id.iv_arrow_down).performClick();
            Harness.advance(300);
            Civic.tap(main, "+ " + title);
            Harness.idle();
            // my channels now end with it: a tap there closes the picker and opens it
            ((View) Accounts.withText(picker, title).getParent()).performClick();
            Harness.advance(300);
        } else {
            tab.performClick();
            Harness.idle();
        }
        ViewPager pager = main.findViewById(R.id.pager_home_news);
        Fragment page = ((NavigatorTabAdapter) pager.getAdapter()).getCurFragment();
        assertNotNull("No page for the channel " + title, page);
        assertEquals(title, ((CarouselNews) page.getArguments().getParcelable("CarouselNews")).getTitle());
        return page;
    }
}
