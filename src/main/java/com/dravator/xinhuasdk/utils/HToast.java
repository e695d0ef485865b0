/*
 * Both overloads show the toast on the instance that HBaseApplication.getInstance returns, so no
 * Activity is needed, but the toast relies on that call giving a context.
 */
package com.dravator.xinhuasdk.utils;

import android.widget.Toast;

import com.dravator.xinhuasdk.base.HBaseApplication;

/**
 * Short toasts on the application context.
 */
public class HToast {

    public static void showShort(String message) {
        Toast.makeText(HBaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(HBaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
