package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The welcome screen's splash area: shows the picture or video splash fragment in itself. It must
 * have an id and sit in an activity's layout.
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the fragment in this view, in place of the one shown before.
     */
    public void executeSplash(Fragment fragment) {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((Activity) context).getFragmentManager()
                .beginTransaction()
                .replace(getId(), fragment)
                .commit();
    }
}
