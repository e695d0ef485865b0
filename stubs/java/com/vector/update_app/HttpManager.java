// Replacement for update-app's HttpManager (com.vector.update_app), which no registry here serves,
// in the changed form the app implements (async with a Callback that takes an UpdateAppBean).
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * The app's network side of an update check: asks for the update information, and downloads the
 * new package.
 */
public interface HttpManager {

    void async(@NonNull String url, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(UpdateAppBean result);

        void onError(String error);
    }

    interface FileCallback {
        void onBefore();

        /** {@code progress} is the downloaded share, 0 to 1, of {@code total} bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
