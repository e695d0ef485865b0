/*
 * Fetches a user's profile from a social platform through the Umeng SDK and passes uid, name and
 * icon URL, plus a status code per platform, to a listener. A progress dialog shown when the
 * request starts is cancelled on completion, error or cancel, while errors and cancels only show a
 * toast. The listener is read only when a result arrives, so setOnCompleteListener must run before
 * then.
 */
package com.ixsafen.dznews.app.util.share;

import android.app.Activity;
import android.app.ProgressDialog;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.utils.HDialogHelper;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;

import java.util.Map;

public class UmengOauthUtil {

    /**
     * Created in onStart and replaced on each request, so it stays null until a request has
     * started.
     */
    private ProgressDialog mDialog;
    private Activity mContext;

    /**
     * Null means a successful result is silently dropped.
     */
    OnOauthCompleteListener listener;

    public UmengOauthUtil(Activity context) {
        this.mContext = context;
    }

    /**
     * 获取用户资料
     *
     * @param umShareAPI
     * @param platform
     */
    public void getInfo(UMShareAPI umShareAPI, SHARE_MEDIA platform) {

        // The same activity hosts the SDK request and the progress dialog.
        umShareAPI.getPlatformInfo(mContext, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mDialog = HDialogHelper.getProgressDialog(mContext);
                mDialog.show();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }

                // Null data shows the failure toast without calling the listener.
                if (data == null) {
                    DZToastUtil.showShort(R.string.get_info_failure);
                } else {
                    // Map.get returns null for a missing key, so absent fields reach the listener
                    // as null.
                    String publicKey = data.get("uid");
                    String nickName = data.get("name");
                    String headImg = data.get("iconurl");
                    // Stays 0 for any platform other than SINA, WEIXIN and QQ; for example QQ
                    // gives 3002.
                    int userStatus = 0;
                    if (platform == SHARE_MEDIA.SINA)
                        userStatus = 3003;
                    else if (platform == SHARE_MEDIA.WEIXIN)
                        userStatus = 3004;
                    else if (platform == SHARE_MEDIA.QQ)
                        userStatus = 3002;

                    if (listener != null) {
                        listener.onComplete(publicKey, nickName, headImg, userStatus);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                // Errors and cancels end with a toast and never call the listener.
                DZToastUtil.showShort(R.string.get_info_failure);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
                DZToastUtil.showShort(R.string.get_info_cancel);
            }
        });
    }

    public void setOnCompleteListener(OnOauthCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 成功回调
     */
    public interface OnOauthCompleteListener {
        void onComplete(String publicKey, String nickName, String headImg, int userStatus);
    }
}
