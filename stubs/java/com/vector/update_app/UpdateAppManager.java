// Replacement for update-app's UpdateAppManager (com.vector.update_app), which no registry here serves.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;

import java.io.File;

/**
 * Checks for an update through the app's {@link HttpManager}. When the answer says there is one,
 * shows a dialog with the title, version and notes and an "Update" button (and "Later" unless the
 * update is required, in which case the dialog can't be dismissed). "Update" downloads the package
 * through the HttpManager into the app's cache, showing the progress in the dialog, and then shows
 * where the file was saved. Installing it is left to the user.
 */
public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final int mThemeColor;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mThemeColor = builder.themeColor;
    }

    public void update() {
        mHttpManager.async(mUpdateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean result) {
                if (result != null && result.isUpdate() && !mActivity.isFinishing()) {
                    showDialog(result);
                }
            }

            @Override
            public void onError(String error) {
                // no update information, so nothing to show
            }
        });
    }

    private void showDialog(final UpdateAppBean bean) {
        String title = TextUtils.isEmpty(bean.getUpdateTitle()) ? "Update" : bean.getUpdateTitle();
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getNewVersion())) {
            message.append("Version ").append(bean.getNewVersion()).append("\n\n");
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            message.append(bean.getUpdateLog());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton("Update", null)
                .setCancelable(!bean.isConstraint());
        if (!bean.isConstraint()) {
            builder.setNegativeButton("Later", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Button updateButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        updateButton.setTextColor(mThemeColor);
        // Set after show so that a tap keeps the dialog open for the progress.
        updateButton.setOnClickListener(v -> download(bean, dialog, updateButton));
    }

    private void download(UpdateAppBean bean, final AlertDialog dialog, final Button updateButton) {
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        String url = bean.getApkFileUrl();
        String fileName = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update-" + bean.getNewVersion() + ".apk";
        }
        updateButton.setEnabled(false);
        mHttpManager.download(url, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                dialog.setMessage("Downloading…");
            }

            @Override
            public void onProgress(float progress, long total) {
                dialog.setMessage("Downloading… " + Math.round(progress * 100) + "%");
            }

            @Override
            public void onError(String error) {
                dialog.setMessage("Download failed" + (TextUtils.isEmpty(error) ? "" : ": " + error));
                updateButton.setEnabled(true);
            }

            @Override
            public void onResponse(File file) {
                dialog.setMessage("Downloaded to " + file.getAbsolutePath());
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
