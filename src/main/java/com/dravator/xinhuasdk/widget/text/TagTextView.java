/*
 * The setters record the border, fill, radius and text colour, and update copies them into one
 * GradientDrawable that becomes the background, so setter calls without a following update change
 * nothing on screen. The constructor starts from the dimension resources and runs update once.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.R;

/**
 * A text label whose border, fill, corner radius and text colour are set in code. The fluent
 * setters only store values; update() applies them.
 */
public class TagTextView extends TextView {

    /**
     * 0 until set, a transparent border, so a fresh tag shows no visible outline.
     */
    private int strokeColor;
    private int strokeWidth;
    private int solidColor = Color.TRANSPARENT;
    private int radius;
    /**
     * Boxed so that null means never set: update then leaves the view's own text colour alone.
     */
    private Integer textColor;

    /**
     * The same drawable is changed and set again on each update.
     */
    private final GradientDrawable drawable = new GradientDrawable();

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.h_tag_stroke_width);
        radius = getResources().getDimensionPixelSize(R.dimen.h_tag_corner_radius);
        update();
    }

    public TagTextView strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public TagTextView strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TagTextView solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public TagTextView radius(int radius) {
        this.radius = radius;
        return this;
    }

    public TagTextView textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Sets all the colours and sizes from resources and applies them.
     */
    public void changeWholeColorByResId(int strokeColorResId, int strokeWidthResId, int solidColorResId,
                                        int radiusResId, int textColorResId) {
        // Resolves all five resources first, then a single update applies them.
        strokeColor(getResources().getColor(strokeColorResId))
                .strokeWidth(getResources().getDimensionPixelSize(strokeWidthResId))
                .solidColor(getResources().getColor(solidColorResId))
                .radius(getResources().getDimensionPixelSize(radiusResId))
                .textColor(getResources().getColor(textColorResId))
                .update();
    }

    public void update() {
        // Every property is written on each call, so the order of the setters before it does not
        // matter.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        setBackground(drawable);
        if (textColor != null) {
            setTextColor(textColor);
        }
    }
}
