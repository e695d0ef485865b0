package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The app's folder on external storage (its pictures folder when forPictures is true), made
     * if missing; the internal files folder when no external storage is mounted.
     */
    public static String getAppSDRoot(Context context, boolean forPictures) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalFilesDir(forPictures ? Environment.DIRECTORY_PICTURES : null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }
}
