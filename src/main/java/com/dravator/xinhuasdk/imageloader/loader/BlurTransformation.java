/*
 * A Glide bitmap transformation that blurs by separable box averaging. transform copies the pixels
 * out, blur runs once along rows into a scratch array and once down columns back, and the result
 * goes into a bitmap taken from Glide's pool. equals, hashCode and updateDiskCacheKey all key on
 * the radius, so Glide caches each radius separately.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a bitmap with a box blur of the given radius, run once across and once down.
 */
class BlurTransformation extends BitmapTransformation {

    /**
     * The bytes of this string, together with the radius, form the disk cache key. Changing the
     * string changes every key, so earlier cached blurs no longer match.
     */
    private static final String ID = "com.dravator.xinhuasdk.imageloader.loader.BlurTransformation";

    private final int radius;

    BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Works on the ARGB ints read from the source, whatever its config, and writes an
        // ARGB_8888 result.
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Horizontal pass: each line is a row of length width, with step 1 within a row and
        // lineStep width between rows.
        blur(pixels, buffer, width, height, 1, width);
        // Vertical pass over the horizontal result: each line is a column of length height, with
        // step width down a column and lineStep 1 between columns.
        blur(buffer, pixels, height, width, width, 1);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours along lines of the given length; step moves along a
     * line, lineStep from one line to the next.
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges. With radius 2, pixel 0 averages k=0..2
                // (count 3), while pixel 5 of a long line averages k=3..7 (count 5).
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                // Integer division truncates, so averaging alphas 255 and 0 gives 127.
                out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
