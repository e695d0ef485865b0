// Replacement for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves. It
// hands over to the system's picker and camera instead of its own screens.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: {@code PictureSelector.create(activity or fragment).openGallery(..)...forResult(code)}
 * and, in onActivityResult, {@link #obtainMultipleResult(Intent)}.
 */
public final class PictureSelector {

    private static final int COMPRESS_MAX_SIDE = 1280;

    /** Options of the last started request, read back with its result. */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * The mimeType argument is ignored, so openGallery and openCamera always ask for images. The
     * library uses it to also pick or record video and audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The pictures of a picker or camera result: the already-picked ones given with
     * selectionMedia first, then the new ones (the result's clip data or data Uri, or the camera's
     * picture in the "data" extra), each copied to a file in the cache, up to maxSelectNum; one
     * picture in single mode.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the selection list serialized into the result Intent. Here the list is
        // rebuilt from the Intent's Uris using the static pending request, so a result that
        // arrives after another request was started is read with that later request's options.
        PictureSelectionModel request = pending;
        List<LocalMedia> result = new ArrayList<>();
        if (request == null || appContext == null) {
            return result;
        }
        boolean single = request.selectionMode == PictureConfig.SINGLE;
        if (!single) {
            result.addAll(request.selectionMedia);
        }
        List<String> paths = new ArrayList<>();
        if (data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addPath(paths, copyToCache(data.getClipData().getItemAt(i).getUri(), request));
                }
            } else if (data.getData() != null) {
                addPath(paths, copyToCache(data.getData(), request));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                addPath(paths, saveBitmap((Bitmap) data.getExtras().get("data"), request.imageFormat));
            }
        }
        int max = single ? 1 : request.maxSelectNum;
        for (String path : paths) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia(path);
            if (request.compress) {
                media.setCompressPath(compress(path));
            }
            result.add(media);
        }
        return result;
    }

    private static void addPath(List<String> paths, String path) {
        if (path != null) {
            paths.add(path);
        }
    }

    private static File cacheDir() {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    private static String copyToCache(Uri uri, PictureSelectionModel request) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type = appContext.getContentResolver().getType(uri);
        String suffix = type != null && type.startsWith("image/") ? "." + type.substring(6) : request.imageFormat;
        File file = new File(cacheDir(), "pick_" + System.nanoTime() + suffix);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    private static String saveBitmap(Bitmap bitmap, String imageFormat) {
        boolean png = ".png".equalsIgnoreCase(imageFormat);
        File file = new File(cacheDir(), "camera_" + System.nanoTime() + (png ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** A JPEG copy at most COMPRESS_MAX_SIDE px on its longer side, or null if it can't be decoded. */
    private static String compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > COMPRESS_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(cacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
