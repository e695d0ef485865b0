/*
 * Builds view backgrounds: state-list selectors whose pressed and focused look differs from the
 * normal fill, tinting for vector images, and plain or top-to-bottom gradient rounded shapes. The
 * two string-based selector builders read a #RRGGBB string twice. Color.parseColor gives the
 * normal fill. Fixed-offset hex slices give channels that are scaled by 0.8 for the darker pressed
 * fill. Every addState call comes after all parsing, so a bad colour string ends in the empty
 * catch and yields a selector with no states.
 */
package com.ixsafen.dznews.mvp.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.widget.ImageView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.app.DUtils;

/**
 * 对APP风格颜色设置处
 *
 */

public class AppColorUtils {

    /**
     * 根据颜色生成选择器，按下和获得焦点时颜色变暗
     *
     * @param colorString 形如 #RRGGBB 的颜色值
     */
    public static StateListDrawable newSelector(Context context, String colorString) {
        // StateListDrawable picks the first entry whose required states all match. The
        // pressed+enabled entry must therefore stay ahead of the bare enabled entry, or it would
        // never be shown.
        StateListDrawable bg = new StateListDrawable();
        try {
            Drawable normal = new ColorDrawable(Color.parseColor(colorString));

            String r, g, b;
            // Channels are cut at fixed offsets after the '#', so the string must be exactly
            // #RRGGBB. Shorter or non-hex input makes substring or parseInt throw, and the catch
            // returns the empty selector.
            r = colorString.substring(1, 3);
            g = colorString.substring(3, 5);
            b = colorString.substring(5, 7);

            int ir = 0, ig = 0, ib = 0;
            // Worked example: channel 0xFF gives 255 * 0.8 = 204.0, cast to 204, and 0x80 gives
            // 102.4, cast to 102. So #FF8000 presses to rgb(204, 102, 0).
            ir = (int) (Integer.parseInt("" + r, 16) * 0.8 % 256);//%如果不在0~255之间，会强制变成0~255之间
            ig = (int) (Integer.parseInt("" + g, 16) * 0.8 % 256);
            ib = (int) (Integer.parseInt("" + b, 16) * 0.8 % 256);

            Drawable pressed = new ColorDrawable(Color.rgb(ir, ig, ib));
            // Focused shares the pressed instance, so a focused view looks exactly like a pressed
            // one.
            Drawable focused = pressed;

            // The window-focused and empty-set entries both show the normal colour, so a disabled
            // view looks like an enabled, unpressed one.
            Drawable unable = normal;

            // View is enabled and pressed.
            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);

            // View is enabled and focused.
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);

            // View is enabled.
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);

            // View is focused.
            bg.addState(new int[]{android.R.attr.state_focused}, focused);

            // Window is focused.
            bg.addState(new int[]{android.R.attr.state_window_focused}, unable);

            // View is default.
            bg.addState(new int[]{}, normal);
        } catch (Exception e) {

        }
        // Returned even when parsing failed; in that case the selector has no states and draws
        // nothing.
        return bg;
    }

    /**
     * 创建带圆角的按钮选择器，按下时颜色变暗
     *
     * @param context
     * @param colorString 形如 #RRGGBB 的颜色值
     * @param defalutDp   圆角大小(dp)
     * @return
     */
    public static StateListDrawable newSelectorByGradient(Context context, String colorString, float defalutDp) {

        StateListDrawable bg = new StateListDrawable();
        // The dp value is converted to pixels once, and both shapes use that same radius, so
        // pressing keeps the same outline.
        float radius = DeviceUtils.dpToPixel(context, defalutDp);
        try {
            GradientDrawable normal = new GradientDrawable();
            normal.setCornerRadius(radius);
            normal.setColor(Color.parseColor(colorString));

            String r, g, b;
            r = colorString.substring(1, 3);
            g = colorString.substring(3, 5);
            b = colorString.substring(5, 7);

            int ir = 0, ig = 0, ib = 0;
            ir = (int) (Integer.parseInt("" + r, 16) * 0.8 % 256);//%如果不在0~255之间，会强制变成0~255之间
            ig = (int) (Integer.parseInt("" + g, 16) * 0.8 % 256);
            ib = (int) (Integer.parseInt("" + b, 16) * 0.8 % 256);

            // A second GradientDrawable is needed because one instance holds one colour. It gets
            // the same radius and the 0.8-scaled colour computed above.
            GradientDrawable pressed = new GradientDrawable();

            pressed.setCornerRadius(radius);
            pressed.setColor(Color.rgb(ir, ig, ib));


            Drawable focused = pressed;

            Drawable unable = normal;

            // View is enabled and pressed.
            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);

            // View is enabled and focused.
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);

            // View is enabled.
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);

            // View is focused.
            bg.addState(new int[]{android.R.attr.state_focused}, focused);

            // Window is focused.
            bg.addState(new int[]{android.R.attr.state_window_focused}, unable);

            // View is default.
            bg.addState(new int[]{}, normal);
        } catch (Exception e) {

        }
        return bg;
    }

    /**
     * 创建带圆角的按钮选择器，常态带有APP主色描边
     *
     * @param context
     * @param color  填充颜色
     * @param radius 圆角大小(dp)
     * @return
     */
    public static StateListDrawable newSelectorByGradient(Context context, int color, float radius) {
        StateListDrawable bg = new StateListDrawable();
        // The parameter is reused to hold the pixel radius; callers pass dp.
        radius = DeviceUtils.dpToPixel(context, radius);
        try {
            GradientDrawable normal = new GradientDrawable();
            // Only the normal shape gets a 1dp outline in the colour from DUtils.getAppColor, with
            // the stroke width truncated to whole pixels.
            normal.setStroke((int) DeviceUtils.dpToPixel(context, 1), DUtils.getAppColor(context));
            normal.setCornerRadius(radius);
            normal.setColor(color);


            // Pressed keeps the same fill and radius but has no stroke, so pressing removes the
            // outline instead of darkening the fill.
            GradientDrawable pressed = new GradientDrawable();
            pressed.setCornerRadius(radius);
            pressed.setColor(color);

            Drawable focused = pressed;

            Drawable unable = normal;

            // View is enabled and pressed.
            bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);

            // View is enabled and focused.
            bg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focused);

            // View is enabled.
            bg.addState(new int[]{android.R.attr.state_enabled}, normal);

            // View is focused.
            bg.addState(new int[]{android.R.attr.state_focused}, focused);

            // Window is focused.
            bg.addState(new int[]{android.R.attr.state_window_focused}, unable);

            // View is default.
            bg.addState(new int[]{}, normal);
        } catch (Exception e) {

        }
        return bg;
    }


    /**
     * Vector 涂色
     */
    public static void setVectorColor(ImageView imageView, int color) {
        // On API 21+ the drawable may be either the platform VectorDrawable or the support
        // VectorDrawableCompat. Any other drawable type, or null, is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (imageView.getDrawable() instanceof VectorDrawable) {
                VectorDrawable vectorDrawable = (VectorDrawable) imageView.getDrawable();
                vectorDrawable.setTint(color);
            } else if (imageView.getDrawable() instanceof VectorDrawableCompat) {
                VectorDrawableCompat vectorDrawable = (VectorDrawableCompat) imageView.getDrawable();
                vectorDrawable.setTint(color);
            }

        } else {
            // Below API 21 the drawable is cast without a check, so the ImageView must hold a
            // non-null VectorDrawableCompat or this throws.
            VectorDrawableCompat vectorDrawable = (VectorDrawableCompat) imageView.getDrawable();
            vectorDrawable.setTint(color);


        }

    }


    /*============================  画图片 ===============================*/
    public static GradientDrawable setGradientDrawable(int corner, int color) {
        // corner is used directly as a pixel radius, with no dp conversion.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(corner);
        shape.setColor(color);

        return shape;
    }

    public static GradientDrawable setGradientDrawable(int corner, int solidColor, int strokeWidth, int stokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(corner);
        shape.setColor(solidColor);
        // strokeWidth is in pixels.
        shape.setStroke(strokeWidth, stokeColor);

        return shape;
    }


    /**
     * corner follows GradientDrawable.setCornerRadii: eight values, one x/y radius pair each for
     * top-left, top-right, bottom-right and bottom-left. solidColor needs at least two colours and
     * is laid out from top to bottom.
     */
    public static GradientDrawable setGradientDrawable(float[] corner, int[] solidColor) {
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                solidColor);
        // 构造渐变的类型
        // GradientDrawable.Orientation.LEFT_RIGHT从左到右的渐变
        // GradientDrawable.Orientation.RIGHT_LEFT从右到左的渐变
        // GradientDrawable.Orientation.TOP_BOTTOM上到下的渐变
        // GradientDrawable.Orientation.BOTTOM_TOP下到上的渐变
        shape.setCornerRadii(corner);


        return shape;
    }


/*============================  画图片 ===============================*/
}
