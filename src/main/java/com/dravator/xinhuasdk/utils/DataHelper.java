/*
 * Static getters and setters over one private preferences file, always opened through the
 * application context, so any Context can be passed. Writes use apply(): they are saved in the
 * background, and a get made right after one already sees the new value.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the SDK's SharedPreferences file.
 */
public class DataHelper {

    private static final String SP_NAME = "xinhuasdk_config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Unlike the string and long getters, this one lets the caller choose the default.
     */
    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setLongSF(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns -1 when nothing is stored under the key.
     */
    public static long getLongSF(Context context, String key) {
        // A stored -1 reads the same as a missing key.
        return sp(context).getLong(key, -1);
    }

    /**
     * Removing a key that is not stored changes nothing.
     */
    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
