/*
 * Builds a centred dialog from ui_dialog_confirm with the UiCenterDialog style and routes both
 * button taps through one onClick. Callers fill the texts with setDigViewTxt, may colour them with
 * setDialogTxtColor and set a listener; with no listener, either button just closes the dialog.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsafen.dznews.R;

/**
 * A title, a message and two buttons. The buttons only report to the listener; closing the dialog
 * is left to it.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvSure;
    private final TextView tvCancel;
    /**
     * Null until setActionBtnClickListener; onClick checks it on every tap.
     */
    private OnActionBtnClickListener mListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.UiCenterDialog);
        setContentView(R.layout.ui_dialog_confirm);
        tvTitle = (TextView) findViewById(R.id.ui_confirm_title);
        tvMessage = (TextView) findViewById(R.id.ui_confirm_message);
        tvSure = (TextView) findViewById(R.id.ui_confirm_sure);
        tvCancel = (TextView) findViewById(R.id.ui_confirm_cancel);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * An empty title or message hides its line.
     */
    public void setDigViewTxt(String title, String message, String sureTxt, String cancelTxt) {
        setText(tvTitle, title);
        setText(tvMessage, message);
        tvSure.setText(sureTxt);
        tvCancel.setText(cancelTxt);
    }

    /**
     * Colours of the sure button, the cancel button, the title and the message, as colour
     * resource ids.
     */
    public void setDialogTxtColor(int sureColorRes, int cancelColorRes, int titleColorRes, int messageColorRes) {
        // Arguments are colour resource ids resolved through ContextCompat, not ARGB values.
        tvSure.setTextColor(ContextCompat.getColor(getContext(), sureColorRes));
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), cancelColorRes));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColorRes));
        tvMessage.setTextColor(ContextCompat.getColor(getContext(), messageColorRes));
    }

    public void setActionBtnClickListener(OnActionBtnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener either button dismisses, so the dialog can always be closed.
        if (mListener == null) {
            dismiss();
        } else if (v == tvSure) {
            mListener.onSure();
        } else {
            mListener.onCancel();
        }
    }

    /**
     * Shared by title and message.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        // TextUtils treats null as empty, so null hides the line too.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}
