/*
 * Reads screen and window measurements in pixels. getScreenSizeIndex maps the default display size
 * to an index bucket. getStatusHeight reads the status bar height from the window frame and falls
 * back to reflection. The virtual-key helpers compare the full physical height from
 * Display.getRealMetrics with the height the default display reports. Several helpers cast to or
 * require an Activity and return 0 when a measurement fails.
 */
package com.ixsafen.dznews.mvp.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.lang.reflect.Method;

/**
 * 屏幕区域判断
 *
 */
public class ScreenSizeHelper {
    /**
     * 返回对应分辨率索引
     *
     * @param context
     * @return
     */
    public static int getScreenSizeIndex(Context context) {
        Display display = getDisplay(context);

        int width = display.getWidth();
        int height = display.getHeight();
        int resolution = 3;
        // Only exact sizes match the small buckets: 320x480 gives 2, 480x800 or 480x854 gives 3,
        // 540x960 gives 5 and 640x960 gives 6. Any other height above 960, for example 1080x1920,
        // gives 7, and everything else, such as 480x640, keeps the default 3.
        if (width == 320 && height == 480) {
            resolution = 2;
        } else if (width == 480 && (height == 800 || height == 854)) {
            resolution = 3;
        } else if (width == 540 && height == 960) {
            resolution = 5;
        } else if (width == 640 && height == 960) {
            resolution = 6;
        } else if (height > 960) {
            resolution = 7;
        }
        return resolution;
    }

    public static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display;
    }

    /**
     * 获取屏幕的DisplayMetrics
     *
     * @return 屏幕的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();

        return display;
    }

    /**
     * 获取当前屏幕中的状态栏高度
     *
     * @param context
     * @return int
     */
    public static int getStatusHeight(Context context) {

        // The context must be an Activity. The visible frame's top edge equals the status bar
        // height once the window is laid out, and can be 0 before that.
        int statusHeight = 0;
        // 获取状态导航栏高度的第一种方式
        Rect localRect = new Rect();
        ((Activity) context).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(localRect);

        // 获取状态栏高度
        statusHeight = localRect.top;

        // 取不到时，用第二种方式获取
        if (statusHeight == 0) {
            // 根据包名 找到类名
            try {
                // The fallback reads the status_bar_height resource id from the platform's
                // internal R.dimen class by reflection and resolves it to pixels. Any failure is
                // printed and leaves the height 0.
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int i5 = Integer.parseInt(localClass
                        .getField("status_bar_height").get(localObject).toString());// 得到状态栏高度
                statusHeight = context.getResources()
                        .getDimensionPixelSize(i5);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }


    /**
     * 获取手机屏幕高度-虚拟键盘的高度
     *
     * @param activity 上下文容器
     * @return int 返回屏幕可用高度
     */
    public static int getScreenHeightExceptVirtualKey(Activity activity) {
        int DeviceHeight = 0;
        // Height reported by the default display, which can exclude always-visible system decor
        // such as a navigation bar.
        DeviceHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        return DeviceHeight;
    }

    /**
     * 获取真实屏幕高度
     *
     * @param activity 上下文容器
     * @return int 返回设备上真实的高度
     */
    public static int getScreenHeightHasVirtualKey(Activity activity) {
        int Height = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // Display.getRealMetrics is called by reflection to get the full physical height; if
            // the call fails, the method returns 0.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            Height = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Height;
    }

    /**
     * 获取底部虚拟键盘高度
     *
     * @param activity 上下文容器
     * @return int 返回虚拟键盘高度
     */
    public static int getHeightOfVirtualKey(Activity activity) {
        // Example: a 1920-pixel screen that reports 1794 gives 126. If the reflection fails, the
        // first term is 0 and the result is negative.
        return getScreenHeightHasVirtualKey(activity) - getScreenHeightExceptVirtualKey(activity);
    }


    /**
     * 获取屏幕真实高度与宽度之比
     *
     * @param activity 上下文容器
     */

    public static double getScreenHigh2Width(Activity activity) {

        int width = (int) DeviceUtils.getScreenWidth(activity);
        int height = getScreenHeightHasVirtualKey(activity);

        // Example: 1080 wide and 2340 real height give about 2.1667.
        double ratio = height * 1.0f / width;

        return ratio;
    }


}
