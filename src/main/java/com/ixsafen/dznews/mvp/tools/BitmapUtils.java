/*
 * Crops a bitmap to its centred circle. The circle is drawn first, and the picture is then painted
 * only where that circle is.
 */
package com.ixsafen.dznews.mvp.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap shapes.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The largest circle centred in the bitmap, on a transparent square as wide as the bitmap's
     * shorter side.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The square is as wide as the shorter side, and its offset centres it on the longer side.
        // For example, a 200×100 bitmap gives size 100, left 50 and top 0.
        int size = Math.min(width, height);
        int left = (width - size) / 2;
        int top = (height - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the anti-aliased circle already covers the canvas.
        // The circle must therefore be drawn before the bitmap, or nothing would mask it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
