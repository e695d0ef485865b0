/*
 * Shows a full-width sheet at the bottom of the screen, with one button per share channel and a
 * cancel button. initData keeps the title, text, link, image and callback in fields. A tap closes
 * the dialog, getPlatform maps the button's id to a SHARE_MEDIA channel, and the stored fields go
 * to BaseShareUtil. If initData was never called before a channel is tapped, the share goes out
 * with null fields and a null callback.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;

/**
 * Bottom sheet with the share channels BaseShareUtil offers. Tapping one shares the content given
 * to initData through that channel; the callback hears of a successful share.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * The activity the dialog was built with; BaseShareUtil needs it as an Activity.
     */
    private final Context mContext;
    private BaseShareUtil.IShareCallBack mCallBack;
    private String mTitle;
    private String mContent;
    private String mTargetUrl;
    private String mImageUrl;

    public ShareDialog(Context context) {
        super(context, R.style.UiBottomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dialog_share);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The bottom gravity and MATCH_PARENT width are what make the dialog a bottom sheet.
        // getWindow is checked for null before they are set.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.ui_share_wechat).setOnClickListener(this);
        findViewById(R.id.ui_share_moments).setOnClickListener(this);
        findViewById(R.id.ui_share_weibo).setOnClickListener(this);
        findViewById(R.id.ui_share_qq).setOnClickListener(this);
        findViewById(R.id.ui_share_qzone).setOnClickListener(this);
        findViewById(R.id.ui_share_sms).setOnClickListener(this);
        findViewById(R.id.ui_share_cancel).setOnClickListener(this);
    }

    /**
     * Sets what the next share sends and who hears of its success.
     */
    public void initData(BaseShareUtil.IShareCallBack callBack, String title, String content, String targetUrl, String imageUrl) {
        mCallBack = callBack;
        mTitle = title;
        mContent = content;
        mTargetUrl = targetUrl;
        mImageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every tap, cancel included, before any share starts.
        dismiss();
        SHARE_MEDIA platform = getPlatform(v.getId());
        // Null means the cancel button: nothing is shared and the callback is not told.
        if (platform != null) {
            // The callback is handed over with each share, so a later initData with another
            // callback applies from the next tap on.
            BaseShareUtil.getInstance(mContext, mCallBack).shareCustom(mTitle, mContent, mTargetUrl, mImageUrl, platform);
        }
    }

    private SHARE_MEDIA getPlatform(int viewId) {
        if (viewId == R.id.ui_share_wechat) {
            return SHARE_MEDIA.WEIXIN;
        } else if (viewId == R.id.ui_share_moments) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (viewId == R.id.ui_share_weibo) {
            return SHARE_MEDIA.SINA;
        } else if (viewId == R.id.ui_share_qq) {
            return SHARE_MEDIA.QQ;
        } else if (viewId == R.id.ui_share_qzone) {
            return SHARE_MEDIA.QZONE;
        } else if (viewId == R.id.ui_share_sms) {
            return SHARE_MEDIA.SMS;
        }
        // Cancel and any id not listed above end up here.
        return null;
    }
}
