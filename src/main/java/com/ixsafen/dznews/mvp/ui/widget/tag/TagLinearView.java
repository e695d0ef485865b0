/*
 * Gives a LinearLayout a rounded rectangle background whose stroke, fill and corner radius can
 * change at runtime. The chained setters only store values. update passes the stored stroke, fill
 * and radius to changeWholeColor, which writes them into one reused GradientDrawable and sets it
 * as the background. The constructor calls update once, so a new view starts with a white fill,
 * the tag stroke width and radius, and a stroke color of 0.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;

/**
 * 能动态更改自身描边、填充色、圆角效果的LinearLayout。
 */
public final class TagLinearView extends LinearLayout {
    private int strokeColor;
    /**
     * Field initializers run after the LinearLayout constructor returns and before update is
     * called. Resources are therefore available here, and these defaults are in place for the
     * first update.
     */
    private int strokeWidth = getResources().getDimensionPixelSize(R.dimen.tag_stroke_width);
    private int solidColor = getResources().getColor(R.color.white);
    private int radius = getResources().getDimensionPixelSize(R.dimen.tag_corner_radius);
    private int textColor = getResources().getColor(R.color.black);

    private GradientDrawable drawable = new GradientDrawable();

    public TagLinearView(Context context) {
        this(context, null);
    }

    public TagLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    /**
     * 设置代表状态整体颜色的参数
     *
     * @param strokeColorResId 最终color的id值
     * @param strokeWidthResId 最终--dimen的id值
     * @param solidColorResId  最终color的id值
     * @param radiusResId      最终--dimen的id值
     * @param textColorResId   最终color的id值
     */
    public void changeWholeColorByResId(int strokeColorResId, int strokeWidthResId, int solidColorResId,
            int radiusResId, int textColorResId) {
        // Resolves each resource id to a color or pixel size, then redraws. The setters run as
        // each lookup finishes, so a failing lookup throws with the earlier values already stored
        // and without an update.
        strokeColor(getResources().getColor(strokeColorResId))
                .strokeWidth(getResources().getDimensionPixelSize(strokeWidthResId))
                .solidColor(getResources().getColor(solidColorResId))
                .radius(getResources().getDimensionPixelSize(radiusResId))
                .textColor(getResources().getColor(textColorResId))
                .update();
    }

    /**
     * 内部调用。底层修改shape样式，代表状态整体的颜色
     */
    private void changeWholeColor(int strokeColor, int strokeWidth, int solidColor, int radius) {
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);//快捷修改背景色。
        // setBackground exists from API 16; older versions set the same drawable through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Each setter returns this so calls can be chained, ending with update to redraw.
     */
    public TagLinearView strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public TagLinearView strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TagLinearView solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public TagLinearView radius(int radius) {
        this.radius = radius;
        return this;
    }

    public TagLinearView textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public void update() {
        changeWholeColor(strokeColor, strokeWidth, solidColor, radius);
    }
}
