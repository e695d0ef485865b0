package com.ixsafen.dznews.app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtil {

    public static String getStringColorByRes(Context context, int colorId) {
        // Resolves the resource id to a packed ARGB int first, then formats it as hex.
        return getStringColorByInt(ContextCompat.getColor(context, colorId));
    }

    /**
     * Drops the alpha byte and returns the colour as "#rrggbb".
     */
    public static String getStringColorByInt(int colorInt) {
        return String.format("#%06x", colorInt & 0xFFFFFF);
    }
}
