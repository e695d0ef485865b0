package com.dravator.xinhuasdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.dravator.xinhuasdk.R;

public class HDialogHelper {

    /**
     * A spinning progress dialog with a loading message, not yet shown.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(context.getString(R.string.h_loading));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
