/*
 * The constructor builds a bottom sheet with album, camera and cancel buttons. onClick turns the
 * tapped button into an operation type and passes it to the listener set through setOnItemClick.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixsafen.dznews.R;

/**
 * Bottom sheet for a new avatar: the album (operation type 0), the camera (1) or cancel (2). The
 * listener picks the picture and closes the dialog.
 */
public class UpDataUserHeadDialog extends Dialog implements View.OnClickListener {

    private static final int TYPE_ALBUM = 0;
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_CANCEL = 2;

    private OnDialogItemOnClickListener mListener;

    public UpDataUserHeadDialog(Context context) {
        super(context, R.style.UiBottomDialog);
        setContentView(R.layout.ui_dialog_user_head);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.ui_head_album).setOnClickListener(this);
        findViewById(R.id.ui_head_camera).setOnClickListener(this);
        findViewById(R.id.ui_head_cancel).setOnClickListener(this);
    }

    public void setOnItemClick(OnDialogItemOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any id other than album or camera, the cancel button included, maps to TYPE_CANCEL. The
        // listener has to handle 2 as well.
        int type;
        if (v.getId() == R.id.ui_head_album) {
            type = TYPE_ALBUM;
        } else if (v.getId() == R.id.ui_head_camera) {
            type = TYPE_CAMERA;
        } else {
            type = TYPE_CANCEL;
        }
        // With a listener the dialog stays open, so the listener decides when to dismiss, also on
        // cancel. Without one, each tap only closes the dialog.
        if (mListener != null) {
            mListener.onItemClick(type);
        } else {
            dismiss();
        }
    }

    public interface OnDialogItemOnClickListener {
        void onItemClick(int operationType);
    }
}
