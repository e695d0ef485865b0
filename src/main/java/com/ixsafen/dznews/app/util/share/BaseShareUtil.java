/*
 * Wraps the Umeng share SDK: shareDefault opens a share panel over a list of platforms and
 * shareCustom shares straight to one platform, and both build their ShareAction through
 * setShareContent. The context and callback live in static fields that getInstance and the
 * constructor overwrite on every call, so later shares and onActivityResult work with the most
 * recent caller's context. setShareContent takes title, body, image and link from its arguments,
 * string resources and the app init data. It tags links on the app's own domain with a channelType
 * from changePlatform and shapes the payload per platform. CustomShareListener shows toasts for
 * each outcome and forwards successes to the current IShareCallBack.
 */
package com.ixsafen.dznews.app.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;

import java.lang.ref.WeakReference;

/**
 * 友盟分享的包装工具类
 * <p>
 * activity界面里面需要把onActivityResult转发给本类:
 *
 * @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
 * super.onActivityResult(requestCode, resultCode, data);
 * if (mShareUtil != null)
 * mShareUtil.onActivityResult(requestCode, resultCode, data);
 * }
 */
public class BaseShareUtil {
    /**
     * Shared by every instance and by the static onActivityResult; it must be an Activity when
     * sharing, because setShareContent casts it to build each ShareAction.
     */
    private static Context mContext;
    private static IShareCallBack mCallBack;
    private static BaseShareUtil instance;
    /**
     * Holds the platform list of the latest shareDefault call.
     */
    private static SHARE_MEDIA[] displaylist;

    /**
     * The lock creates the single instance once, but the context and callback are replaced on
     * every call, even when the instance already exists, so the returned object always uses the
     * latest arguments.
     */
    public static BaseShareUtil getInstance(Context context, IShareCallBack callBack) {
        if (instance == null) {
            synchronized (BaseShareUtil.class) {
                if (instance == null) {
                    instance = new BaseShareUtil(context, callBack);
                }
            }
        }
        mCallBack = callBack;
        mContext = context;
        return instance;
    }

    /**
     * Also writes the static fields, so constructing a separate object changes what the shared
     * instance uses too.
     */
    public BaseShareUtil(Context context, IShareCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Hands the result to UMShareAPI so the SDK can finish platforms that report back through an
     * Activity result; it does nothing until some context has been set.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mContext != null) {
            //完成回调
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 默认分享配置
     */
    public void shareDefault(String title, String content, String targetUrl, String imgUrl, SHARE_MEDIA... share_media) {
        // A missing or empty platform list falls back to six platforms.
        if (share_media == null || share_media.length == 0) {
            displaylist = new SHARE_MEDIA[]{
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SMS
            };
        } else {
            displaylist = share_media;
        }

        // Passing a null platform makes the link carry channelType=8 and builds the generic web or
        // text payload, whichever platform the user then picks in the panel.
        setShareContent(title, content, targetUrl, imgUrl, null)
                .setDisplayList(displaylist)
                .setListenerList(new CustomShareListener(mContext))
                .open();
    }

    /**
     * 构建分享内容，share_media为空时用于分享面板
     */
    private ShareAction setShareContent(String title, String content, String targetUrl, String imgUrl, SHARE_MEDIA share_media) {

        Resources res = mContext.getResources();
        String shareContent = res.getString(R.string.share_content);
        AppInitData appInitData = DUtils.getAppInitData(mContext);
        String appName = appInitData.getTitle();
        String downLoadUrl = appInitData.getUrlIndex();
        title = TextUtils.isEmpty(title) ? "" : title;
        String text;
        // This literal title marks sharing the app itself: the text is soft_share_content
        // formatted with app_name and the download URL, and that text also becomes the content.
        if ("分享客户端".equals(title)) {
            text = String.format(res.getString(R.string.soft_share_content), res.getString(R.string.app_name), downLoadUrl);
            content = text;
        } else {
            // For example, title "News" with app title "Daily" gives the text "News-Daily".
            text = title + "-" + appName;
        }
        // Empty content falls back to share_content formatted with the app name and download URL;
        // a non-empty contentMeno below then overrides any content, including the app-share text.
        content = !TextUtils.isEmpty(content) ? content : String.format(shareContent, appName, downLoadUrl);

        AppConfigData configData = appInitData.getAppConfigData();
        if (configData != null && !TextUtils.isEmpty(configData.getContentMeno())) {
            content = configData.getContentMeno();
        }

        UMImage umImage;
        // Images that are missing or whose URL contains news_default are replaced by the square
        // launcher icon.
        if (TextUtils.isEmpty(imgUrl) || imgUrl.contains("news_default")) {
            umImage = new UMImage(mContext, R.mipmap.ic_launcher_square);
        } else {
            umImage = new UMImage(mContext, imgUrl);
        }

        String domain = DUtils.getAppDomainUri(mContext);
        // Only links that start with the app domain are tagged, and the existing query decides the
        // separator: a domain link ending in ?id=3 shared to QQ gains &channelType=16, since the
        // int is appended in decimal.
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(targetUrl) && targetUrl.startsWith(domain)) {
            targetUrl = targetUrl + (targetUrl.contains("?") ? "&" : "?") + "channelType=" + changePlatform(share_media);
        }
        ShareAction shareAction = null;
        //设置要分享的平台
        if (share_media == SHARE_MEDIA.SMS) {
            if ("分享客户端".equals(title)) {
                shareAction = new ShareAction((Activity) mContext).withText(text);
            } else {
                shareAction = new ShareAction((Activity) mContext).withText(getSMSMessage(text, targetUrl, content));
            }
        } else if (share_media == SHARE_MEDIA.SINA) {
            if ("分享客户端".equals(title)) {
                shareAction = new ShareAction((Activity) mContext).withText(text).withMedia(umImage);
            } else {
                shareAction = new ShareAction((Activity) mContext).withText(text + targetUrl).withMedia(umImage);
            }
        } else {
            // Other platforms, including the panel, get a web card when a link exists, otherwise
            // plain content with the text as subject and the image.
            UMWeb web = null;
            if (!TextUtils.isEmpty(targetUrl)) {
                web = new UMWeb(targetUrl);
                web.setTitle(text);
                web.setDescription(content);
                web.setThumb(umImage);
            }
            if (web != null) {
                shareAction = new ShareAction((Activity) mContext).withSubject(text).withMedia(web);
            } else {
                shareAction = new ShareAction((Activity) mContext)
                        .withText(content)
                        .withSubject(text)
                        .withMedia(umImage);
            }
        }

        return shareAction;

    }

    /**
     * For example, ("News-Daily", "L", "C") gives "News-Daily L C".
     */
    private String getSMSMessage(String title, String targetUrl, String content) {
        String message = title + " " + targetUrl + " " + content;
        return message;
    }

    /**
     * 单个平台的分享
     */
    public void shareCustom(String title, String content, String targetUrl, String imgUrl, SHARE_MEDIA share_media) {
        // A null platform does nothing; otherwise the share goes straight to that platform without
        // a panel.
        if (share_media != null) {
            setShareContent(title, content, targetUrl, imgUrl, share_media)
                    .setPlatform(share_media)
                    .setCallback(new CustomShareListener(mContext))
                    .share();
        }
    }

    /**
     * Reads the static mCallBack when a result arrives, so it reports to whichever callback was
     * set last.
     */
    private class CustomShareListener implements UMShareListener {

        /**
         * Weak, so the listener does not keep the context reachable; get() returns null once it is
         * collected.
         */
        private WeakReference<Context> mActivity;

        private CustomShareListener(Context activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The favourite platform is matched by its enum name and gets its own toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The listed platforms get no success toast, but the callback below still runs for
                // them.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            // Success is the only outcome passed to IShareCallBack.
            if (mCallBack != null)
                mCallBack.shareSuccess(platform);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The listed platforms fail without any toast or log, and errors never reach
            // IShareCallBack.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                // A message containing "2008" shows an install prompt; any other error shows the
                // platform and message.
                if (t.getMessage().contains("2008")) {
                    Toast.makeText(mActivity.get(), "请先安装应用", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity.get(), platform + " 分享失败啦" + "\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancel shows a toast for every platform and does not call back.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 回调接口
     */
    public interface IShareCallBack {
        void shareSuccess(SHARE_MEDIA plateform);
    }

    /**
     * A null or unlisted platform yields 0x08; for example WEIXIN_CIRCLE yields 0x02 and EMAIL
     * yields 0x40, appended to links as 2 and 64.
     */
    public static int changePlatform(SHARE_MEDIA plateform) {
        if (plateform == null) {
            return 0x08;
        }
        int channelType = 0;
        switch (plateform) {
            case QQ:
                channelType = 0x10;
                break;
            case QZONE:
                channelType = 0x20;
                break;
            case WEIXIN:
                channelType = 0x04;
                break;
            case WEIXIN_CIRCLE:
                channelType = 0x02;
                break;
            case SINA:
                channelType = 0x01;
                break;
            case EMAIL:
                channelType = 0x40;
                break;
            default:
                channelType = 0x08;
        }
        return channelType;
    }

}
