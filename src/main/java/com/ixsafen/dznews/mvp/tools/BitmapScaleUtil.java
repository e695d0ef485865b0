/*
 * Loads, resizes, re-encodes and clips bitmaps. The two path loaders decode twice. A bounds-only
 * pass reads the image size, a sample size is taken from its ratio to a target box, and the real
 * decode then runs with that sample size. The zoomBitmapBySize overloads stretch to fixed sizes
 * with a Matrix and ignore aspect ratio. zoomBtimapBySize and resetBitmapQuality go through JPEG
 * or PNG encoding before decoding again. roundCorners, zoomBitmapBySize(Bitmap) on success, and
 * resetBitmapQuality when the file exists all recycle the bitmap they are given, so callers must
 * keep only the returned one.
 */
package com.ixsafen.dznews.mvp.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapScaleUtil {

    /*****************
     * 根据拍摄的照片路径进行合适的尺寸处理
     *******************************************/
    public static Bitmap scaleBitmapToScreenSize(Context mContext, String imagePath) {


        // The context must be an Activity or the cast throws; the target box is the default
        // display size in pixels.
        Display display = ((Activity) mContext).getWindow().getWindowManager()
                .getDefaultDisplay();
        int lastWidth = display.getWidth();
        int lastHegiht = display.getHeight();
        FileInputStream ins = null;
        Bitmap resizedBitmap = null;
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // 读取图片长宽
                BitmapFactory.decodeFile(imagePath, options);

                // With inJustDecodeBounds set, the decode above returns no bitmap and only fills
                // outWidth and outHeight.
                int bmpWidth = options.outWidth;
                int bmpHeight = options.outHeight;


                // 设置想要的大小
                // 计算缩放比例
                int hRatio = (int) Math.ceil((float) bmpHeight / lastHegiht);
                // Worked example: a 3000x4000 photo on a 1080x1920 display gives hRatio =
                // ceil(2.08) = 3 and wRatio = ceil(2.78) = 3. Because of ceil, any overshoot,
                // however small, counts as the next whole factor.
                int wRatio = (int) Math.ceil((float) bmpWidth / lastWidth);

                // 如果超出指定大小，则缩小相应的比例
                if (hRatio > 1 || wRatio > 1) {
                    // The larger ratio wins so that both sides fit the box. BitmapFactory rounds
                    // inSampleSize down to a power of two, so a ratio of 3 decodes as 2.
                    if (hRatio > wRatio) {
                        options.inSampleSize = hRatio;
                    } else {
                        options.inSampleSize = wRatio;
                    }
                }
                // Must be cleared, or the second decode would again return only bounds.
                options.inJustDecodeBounds = false;
                resizedBitmap = BitmapFactory.decodeFile(imagePath, options);


            }
        } catch (OutOfMemoryError ex) {
            // On OutOfMemoryError the assignment never completed, so this returns null.
            return resizedBitmap;
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    return resizedBitmap;
                }
            }
        }
        return resizedBitmap;
    }

    /**
     * 按指定的宽高对路径图片进行采样缩小
     *
     * @param imagePath  图片路径
     * @param lastWidth  目标宽度
     * @param lastHegiht 目标高度
     * @return 缩小后的Bitmap
     */
    public static Bitmap scaleBitmap(String imagePath, int lastWidth,
                                     int lastHegiht) {
        FileInputStream ins = null;
        Bitmap resizedBitmap = null;
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // 读取图片长宽
                BitmapFactory.decodeFile(imagePath, options);

                int bmpWidth = options.outWidth;
                int bmpHeight = options.outHeight;


                // 设置想要的大小
                // 计算缩放比例
                int hRatio = (int) Math.ceil((float) bmpHeight / lastHegiht);
                // Example: a 1200x800 image into a 400x400 box gives hRatio 2 and wRatio 3, so the
                // width ratio 3 is used.
                int wRatio = (int) Math.ceil((float) bmpWidth / lastWidth);

                // 如果超出指定大小，则缩小相应的比例
                if (hRatio > 1 || wRatio > 1) {
                    if (hRatio > wRatio) {
                        options.inSampleSize = hRatio;
                    } else {
                        options.inSampleSize = wRatio;
                    }
                }
                options.inJustDecodeBounds = false;
                // Null if BitmapFactory cannot decode the file.
                resizedBitmap = BitmapFactory.decodeFile(imagePath, options);


            }
        } catch (OutOfMemoryError ex) {
            return resizedBitmap;
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    return resizedBitmap;
                }
            }
        }
        return resizedBitmap;
    }


    public static int[] getImgWidthHeight(String localImgPath) {
        // The 480x360 default is kept only for an empty path; for an unreadable file BitmapFactory
        // reports -1 for both sides.
        int[] wh = new int[]{480, 360};
        if (!TextUtils.isEmpty(localImgPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localImgPath, options);
            wh[0] = options.outWidth;
            wh[1] = options.outHeight;
        }
        return wh;
    }


    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 1 means no subsampling and is returned when the image already fits.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // The starting factor comes from the shorter side, rounded to nearest: a 4000x3000
            // image with 800x600 requested gives round(3000 / 600) = 5.
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }

            // This offers some additional logic in case the image has a
            // strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we need to
            // surpass the inSampleSize, which may cause us to run out of
            // memory.
            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down
            // further.
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Raises the factor until the sampled pixel count is at most twice the requested area.
            // For a 4000x1000 panorama with 400x400 requested, the start is round(2.5) = 3.
            // 4,000,000 / 9 is still above 320,000, so it stops at 4 (250,000).
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Null input returns null. If filePath does not exist, the bitmap is returned unchanged and is
     * not recycled.
     */
    public static Bitmap resetBitmapQuality(Bitmap mbitmap, String filePath) {
        if (mbitmap == null) {
            return null;
        }
        File file = null;
        try {
            file = new File(filePath);
            if (file.exists()) {
                // Builds the temp path next to the original: /a/b/pic.jpg becomes /a/b + /pic +
                // .tmp = /a/b/pic.tmp. The path needs a separator and a dot after it, otherwise
                // substring throws, and only IOException is caught here.
                String fileDir = filePath.substring(0, filePath.lastIndexOf(File.separator));
                String fileName = filePath.substring(filePath.lastIndexOf(File.separator), filePath.lastIndexOf("."));
                fileDir = fileDir + fileName + ".tmp";
                File tempFile = new File(fileDir);
                FileOutputStream out = new FileOutputStream(tempFile);
                Drawable drawable = new BitmapDrawable(mbitmap);
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // A bitmap with transparency is written as PNG so its alpha survives; opaque ones
                // go to JPEG.
                if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                    format = Bitmap.CompressFormat.PNG;
                }
                boolean compressed = false;
                try {
                    // Quality 60 applies to JPEG; PNG is lossless and ignores it.
                    compressed = mbitmap.compress(format, 60, out);
                    out.flush();
                } finally {
                    out.close();
                    // A failed compress leaves the original file untouched and deletes the partial
                    // temp file.
                    if (!compressed) {
                        tempFile.delete();
                    }
                }
                if (compressed) {
                    String absolutePath = file.getAbsolutePath();
                    // The original is deleted before the rename, so the re-encoded data takes its
                    // place under the same path.
                    file.delete();
                    file = new File(absolutePath);
                    tempFile.renameTo(file);
                }

                // The caller's bitmap is recycled even when compression failed. The bitmap
                // returned below is always a fresh decode from disk.
                if (mbitmap != null && !mbitmap.isRecycled()) {
                    mbitmap.recycle();
                    mbitmap = null;
                    System.gc();
                }

                // RGB_565 halves memory for JPEG, which has no alpha; PNG keeps ARGB_8888 to hold
                // transparency.
                Bitmap.Config mConfig = Bitmap.Config.RGB_565;
                if (format == Bitmap.CompressFormat.PNG) {
                    mConfig = Bitmap.Config.ARGB_8888;
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = mConfig;
                mbitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            }
        } catch (IOException e) {

        }
        return mbitmap;
    }

    /**
     * 直接对路径图片缩放到固定尺寸。
     *
     * @param imagePath 图片路径
     * @return 图片缩放后的Bitmap
     */

    public static Bitmap zoomBitmapBySize(String imagePath, boolean netWorkType) {
        // The target is 480x640 pixels.
        int lastWidth = 480;
        int lastHegiht = 640;
        if (netWorkType) {
            lastWidth = 480;
        } else {
            lastWidth = 480;
        }
        // Decodes at full size. A null result makes getWidth throw, which the catch turns into a
        // null return.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Bitmap newBitmap = null;
        try {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // Width and height scale independently, so aspect ratio is not kept: a 960x960 image
            // gets factors 0.5 and 0.667 and becomes 480x640.
            float scaleWidth = (float) lastWidth / bmpWidth;
            float scaleHeight = (float) lastHegiht / bmpHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight,
                    matrix, true);
            // The source is recycled once the scaled copy exists.
            bitmap.recycle();
            System.gc();
        } catch (Exception ex) {

        }
        return newBitmap;
    }

    public static Bitmap zoomBitmapBySize(Bitmap bitmap) {
        // Fixed 720x405 target, stretched the same way as the path overload. A null bitmap ends in
        // the catch and returns null.
        int lastWidth = 720;
        int lastHegiht = 405;
        Bitmap newBitmap = null;
        try {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            float scaleWidth = (float) lastWidth / bmpWidth;
            float scaleHeight = (float) lastHegiht / bmpHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight,
                    matrix, true);
            bitmap.recycle();
            System.gc();
        } catch (Exception ex) {

        }
        return newBitmap;
    }

    /**
     * 压缩图片质量并按指定宽高采样
     *
     * @param bitmap      需要压缩的图片
     * @param width       目标宽度
     * @param heigh       目标高度
     * @param compressMin 超过该大小(KB)时进一步降低质量
     * @return 压缩后的图片
     */
    public static Bitmap zoomBtimapBySize(Bitmap bitmap,int width, int heigh, int compressMin) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // First pass at quality 75. The size is checked in units of 1000 bytes, so 180,000 bytes
        // with compressMin 150 triggers a second pass at 50.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75,os);
        if( os.toByteArray().length / 1000 >compressMin) {
            // reset discards the first encoding so the stream holds only the quality-50 bytes.
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 先只读取压缩后图片的宽高
        newOpts.inJustDecodeBounds = true;
        // Bounds-only decode of the encoded bytes, which learns their size without allocating
        // pixels.
        BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, newOpts);
        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = heigh;
        float ww = width;
        int be = 1;

        // The factor comes from the longer side, the height for a square image, and truncates. For
        // example, 2000 wide with ww=720 gives 2.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // be stays 1 when the image already fits; this keeps inSampleSize at 1 or more.
        if (be <= 0){
            be = 1;
        }
        newOpts.inSampleSize = be;
        // The result is decoded from the JPEG bytes in RGB_565, so it has no alpha; the input
        // bitmap is not recycled.
        Bitmap bitmapOut = BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, newOpts);
        return bitmapOut;
    }

    /**
     * radius is in pixels.
     */
    public static Bitmap roundCorners(Bitmap source, float radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        // 创建一个新的图片（空白）
        Bitmap mask = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        // 利用上面新建的图片创建canvas
        Canvas canvas = new Canvas(mask);
        // 在新图片上绘制一个圆角矩形，需要用到paint的颜色
        // RectF 的四个参数以像素为单位：left, top, right, bottom
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius,
                paint);
        // 'IN'取圆角矩形和初始图片的重合部分,如果用'OUT'就取不重合部分。
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 创建一个新图（圆角矩形效果的）
        Bitmap desbitmap = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        // 利用新图创建canvas
        canvas = new Canvas(desbitmap);
        // 绘制原图（就是那个我们要裁剪的）
        canvas.drawBitmap(source, 0, 0, null);
        // 绘制模板(最上层的图)，这个模板要有圆角矩形的作用区域，这样才有裁剪的效果，否则什么都没有，相当于完全掩盖了下面原图。
        canvas.drawBitmap(mask, 0, 0, paint);
        // The caller's source and the temporary mask are both freed, so only the returned bitmap
        // may be used afterwards.
        source.recycle();
        mask.recycle();
        return desbitmap;
    }

}
