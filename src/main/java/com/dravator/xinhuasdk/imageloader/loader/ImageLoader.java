/*
 * Builds one Glide request per chain. with() makes a fresh loader, the setters record the source
 * and options, and into() either shows only the placeholder (text mode) or loads with the chosen
 * transformations. The picture/text mode is stored through DataHelper under a fixed key and read
 * on every into(), so changing it affects only later loads. The static helpers clear Glide's
 * caches and report the disk cache size.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.dravator.xinhuasdk.imageloader.config.GlideRequest;
import com.dravator.xinhuasdk.utils.DataHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads images into views through Glide, as a chain: with(context).load(url)...into(view).
 * In text mode (setPictrueMode(context, MODE_TEXT)) nothing is loaded but the placeholder, unless
 * the chain says isIgnorePicTextMode(true).
 */
public class ImageLoader {

    public static final int MODE_PICTURE = 1;
    public static final int MODE_TEXT = 2;

    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_FIT_CENTER = 2;

    private static final String KEY_PICTURE_TEXT_MODE = "h_picture_text_mode";

    private final Context mContext;
    private String mUrl;
    private int mResId;
    /**
     * Zero or false means "unset" for these options, so 0 cannot serve as a resource id or a
     * radius.
     */
    private int mPlaceHolder;
    private boolean mCircle;
    private int mScale;
    private int mCornerRadius;
    private int mBlurRadius;
    private boolean mIgnorePicTextMode;

    private ImageLoader(Context context) {
        this.mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        // Clearing the other source makes the last load call win: load(res) followed by load(url)
        // loads the url.
        mUrl = url;
        mResId = 0;
        return this;
    }

    public ImageLoader load(int resId) {
        mResId = resId;
        mUrl = null;
        return this;
    }

    public ImageLoader placeHolder(int resId) {
        mPlaceHolder = resId;
        return this;
    }

    public ImageLoader asCircle() {
        mCircle = true;
        return this;
    }

    /**
     * SCALE_CENTER_CROP (1) or SCALE_FIT_CENTER (2).
     */
    public ImageLoader scale(int scale) {
        mScale = scale;
        return this;
    }

    /**
     * Rounds the corners by the radius in dp.
     */
    public ImageLoader rectRoundCorner(int radius) {
        mCornerRadius = radius;
        return this;
    }

    public ImageLoader blur(int radius) {
        mBlurRadius = radius;
        return this;
    }

    /**
     * True loads the image even in text mode.
     */
    public ImageLoader isIgnorePicTextMode(boolean ignore) {
        mIgnorePicTextMode = ignore;
        return this;
    }

    public void into(ImageView imageView) {
        // In text mode, clearing first stops a load still running for this view from replacing the
        // placeholder afterwards.
        if (!mIgnorePicTextMode && getPictrueTextMode(mContext) == MODE_TEXT) {
            GlideApp.with(mContext).clear(imageView);
            if (mPlaceHolder != 0) {
                imageView.setImageResource(mPlaceHolder);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        // A non-zero resource id wins; otherwise the url is passed as it is, even when null.
        GlideRequest<?> request = mResId != 0 ? GlideApp.with(mContext).load(mResId) : GlideApp.with(mContext).load(mUrl);
        if (mPlaceHolder != 0) {
            // The placeholder doubles as the error image, so a failed load shows it too.
            request = request.placeholder(mPlaceHolder).error(mPlaceHolder);
        }
        // The order is scale, then blur, then shape, so the circle or the corners cut the blurred
        // image and their edge stays sharp.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Any scale other than 1 or 2, including the default 0, adds no scaling transformation.
        if (mScale == SCALE_CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (mScale == SCALE_FIT_CENTER) {
            transformations.add(new FitCenter());
        }
        if (mBlurRadius > 0) {
            transformations.add(new BlurTransformation(mBlurRadius));
        }
        // Circle takes precedence: the corner radius is ignored once asCircle() was called.
        if (mCircle) {
            transformations.add(new CircleCrop());
        } else if (mCornerRadius > 0) {
            // Converts dp to px: radius 8 at density 2.75 gives round(22.0) = 22 px. The floor of
            // 1 keeps RoundedCorners from getting 0.
            int radiusPx = Math.max(1, Math.round(mCornerRadius * mContext.getResources().getDisplayMetrics().density));
            transformations.add(new RoundedCorners(radiusPx));
        }
        // One transformation is applied alone, and several are wrapped in MultiTransformation,
        // which runs them in list order. With none, no transform call is made.
        if (transformations.size() == 1) {
            request = request.transform(transformations.get(0));
        } else if (transformations.size() > 1) {
            request = request.transform(new MultiTransformation<>(transformations));
        }
        request.into(imageView);
    }

    /**
     * MODE_PICTURE (1) or MODE_TEXT (2).
     */
    public static void setPictrueMode(Context context, int mode) {
        // Stored as a long and written unchecked, so any int is kept.
        DataHelper.setLongSF(context, KEY_PICTURE_TEXT_MODE, mode);
    }

    /**
     * The stored mode; MODE_PICTURE until one is set.
     */
    public static int getPictrueTextMode(Context context) {
        // Only a stored value of exactly 2 means text; whatever else DataHelper returns reads as
        // picture.
        long mode = DataHelper.getLongSF(context, KEY_PICTURE_TEXT_MODE);
        return mode == MODE_TEXT ? MODE_TEXT : MODE_PICTURE;
    }

    /**
     * Empties Glide's disk cache on a background thread (Glide refuses the main thread).
     */
    public static void clearDiskCache(Context context) {
        // The application context keeps the thread from holding on to an activity.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> Glide.get(appContext).clearDiskCache(), "clear-image-cache").start();
    }

    public static void clearMemory(Context context) {
        // Unlike the disk cache, the memory cache has to be cleared on the main thread.
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    /**
     * The size of Glide's disk cache as text: "0.00K" when empty, then K, M or G with two decimals.
     */
    public static String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context.getApplicationContext());
        // Converts bytes to KB by 1024. For example, 3,670,016 bytes is 3584 KB, or 3.5 MB, shown
        // as "3.50M".
        double kb = folderSize(dir) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }

    private static long folderSize(File file) {
        // A missing directory or file counts as zero, so a cache that was never created reports
        // "0.00K".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read; that directory then counts as
        // zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
