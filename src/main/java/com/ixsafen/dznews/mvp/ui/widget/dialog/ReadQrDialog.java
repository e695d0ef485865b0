/*
 * Builds the dialog in the constructor and fills it through setUrl, which can be called again to
 * reuse the dialog for another code. setUrl and onClick both ask isWebAddress, so the label shown
 * and the action taken match for the current mUrl.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

/**
 * Shows what a long-pressed QR code holds. A web address can be opened in the app's web page,
 * any other text can be copied.
 */
public class ReadQrDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final TextView tvContent;
    private final TextView tvAction;
    private String mUrl;

    public ReadQrDialog(Context context, String url) {
        super(context, R.style.UiCenterDialog);
        mContext = context;
        setContentView(R.layout.ui_dialog_read_qr);
        tvContent = (TextView) findViewById(R.id.ui_qr_content);
        tvAction = (TextView) findViewById(R.id.ui_qr_action);
        tvAction.setOnClickListener(this);
        findViewById(R.id.ui_qr_cancel).setOnClickListener(this);
        // Runs after both text views are found, because setUrl writes into them.
        setUrl(url);
    }

    public void setUrl(String url) {
        mUrl = url;
        tvContent.setText(url);
        // A null url counts as text, so the button offers copying.
        tvAction.setText(isWebAddress() ? R.string.ui_qr_open : R.string.ui_qr_copy);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel button only closes the dialog, which happened just above.
        if (v != tvAction) {
            return;
        }
        if (isWebAddress()) {
            WapDetailActivity.openWapLink(mContext, mUrl, "", "", false, false);
        } else {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The clip has no label. The confirmation toast shows only when the clipboard
                // service was found.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, mUrl));
                DZToastUtil.showShort(R.string.ui_qr_copied);
            }
        }
    }

    private boolean isWebAddress() {
        return mUrl != null && (mUrl.startsWith("http://") || mUrl.startsWith("https://"));
    }
}
