package com.ixsafen.dznews.mvp.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The manifest's versionName; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
