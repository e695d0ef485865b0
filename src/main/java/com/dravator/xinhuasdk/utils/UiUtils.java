/*
 * Static helpers for screens: two of them hand an Intent or a text to the AppManager as a Message,
 * whose what field picks the action, and the rest read display metrics or the AppComponent.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.AppManager;

public class UiUtils {

    /**
     * Starts the activity from the one in front (see AppManager).
     */
    public static void startActivity(Intent intent) {
        Message message = new Message();
        message.what = AppManager.START_ACTIVITY;
        message.obj = intent;
        appManager().onReceive(message);
    }

    /**
     * Shows the text in a snackbar on the activity in front.
     */
    public static void snackbarText(String text) {
        Message message = new Message();
        message.what = AppManager.SHOW_SNACKBAR;
        message.obj = text;
        appManager().onReceive(message);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // The application object must implement App, or the cast throws ClassCastException.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    private static AppManager appManager() {
        return obtainAppComponentFromContext(HBaseApplication.getInstance()).appManager();
    }
}
