/*
 * Bridge whose public annotated methods are called by page script in a WebView. Each method turns
 * its string or number arguments into a native action: opening a detail, comment, login, photo or
 * link screen, saving an image, or handing off to one of two optional delegates. The host
 * registers the video and share delegates through the setters. If a delegate is not set, the
 * matching call does nothing. The context passed to the constructor is used for every screen
 * launch, conversion and broadcast.
 */
package com.ixsafen.dznews.mvp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.WebVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.tools.UrlAnalysisUtil;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import zlc.season.rxdownload2.RxDownload;

public class JavaScriptInterface {

    private Context mContext;
    /**
     * Time in milliseconds of the last nativeLogin call that was accepted, used to ignore repeated
     * calls.
     */
    private long lastClick = 0;
    private WebWidgetDelegator webWidgetDelegator;
    private IShareDelegator shareCallback;

    public JavaScriptInterface(Context context) {
        this.mContext = context;
    }

    /**
     * 播放视频
     *
     * @param videoAddress 视频播放地址，格式：url+?n=video1&x=0&y=47&width=320&height=180&imgUrl=...
     *                     x、y、width、height为全局坐标系的值，单位dp；
     *                     url为视频播放地址；
     *                     imgUrl为视频的封面图片地址；
     */
    @JavascriptInterface
    public void nativePlayVideo(String videoAddress) {
        // The parameters x, y, width and height must be present and numeric. Float.parseFloat
        // throws NullPointerException for a missing key and NumberFormatException for text that is
        // not a number.
        HashMap<String, String> params = UrlAnalysisUtil.getParamsMap(videoAddress);
        int x = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(params.get("x")));
        int y = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(params.get("y")));
        // One dp is added to width and height before converting to pixels, so a width of 320
        // becomes 321 dp.
        int width = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(params.get("width")) + 1);

        int height = (int) DeviceUtils.dpToPixel(mContext, Float.parseFloat(params.get("height")) + 1);

        String imgUrl = params.get("imgUrl");

        String videoUrl = UrlAnalysisUtil.getBaseUrl(videoAddress);
        WebVideoEntity videoEntity = new WebVideoEntity(videoUrl, imgUrl, width, height, x, y);
        if (webWidgetDelegator != null) {
            webWidgetDelegator.configWebVideoLocationAndPlay(videoEntity);
        }
    }

    @JavascriptInterface
    public void nativeStopVideo() {
    }

    @JavascriptInterface
    public void nativePreviewImage(String[] imgArr, int index) {
        // A null or empty array opens nothing, and index is passed through unchecked.
        if (imgArr != null && imgArr.length > 0) {
            Bundle mBundle = new Bundle();
            mBundle.putStringArray("KEY_IMAGE_TEXT_LIST", imgArr);
            mBundle.putInt("KEY_IMAGE_INDEX", index);
            PageSkip.startActivity(mContext, "/news/PhotoBrowActivity", mBundle);
        }
    }

    @JavascriptInterface
    public void nativeOpenNewWindow(long mNewsId, String template) {
        // Template TNWS004 opens the wap detail screen with the news id and a from-H5 flag. Every
        // other template, including null, goes through the generic detail routing.
        if (!TextUtils.equals(template, "TNWS004")) {
            SimpleNews simpleNews = new SimpleNews();
            simpleNews.setId(mNewsId);
            simpleNews.setTemplate(template);
            PageSkip.skipNewsDetailPage(mContext, simpleNews);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_TO_WAP_FROM_H5", true);
            bundle.putLong("newsId", mNewsId);
            PageSkip.startActivity(mContext, "/news/WapDetailActivity", bundle);
        }
    }

    @JavascriptInterface
    public void nativeLogin() {
        // 500 ms debounce, updated only when a call is accepted. Calls at 1000 and 1300 open one
        // screen, and a call at 1600 opens again because 600 > 500.
        if (System.currentTimeMillis() - lastClick > 500) {
            lastClick = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_TO_LOGIN_FROM_H5", true);
            PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", bundle);
        }
    }

    @JavascriptInterface
    public void nativeOpenCommentView(int mNewsId, int type) {
        DetailCommentsActivity.openDetailCommentPage(mContext, mNewsId, type);
    }


    @JavascriptInterface
    public void nativeOpenCommentView(int mNewsId) {
        // Overload without a type, which passes 0 as the type.
        DetailCommentsActivity.openDetailCommentPage(mContext, mNewsId, 0L);
    }

    @JavascriptInterface
    public void nativeOpenLink(String url) {
        WapDetailActivity.openWapLink(mContext, url, "", "", false, true);
    }

    @JavascriptInterface
    public void nativeDownloadImg(String url) {
        // The file name is the current time in milliseconds, so saves in different milliseconds
        // never share a name.
        String imgName = System.currentTimeMillis() + ".jpg";
        String fileRoot = FileUtils.getAppSDRoot(mContext, true);
        // The download runs on the io scheduler and results arrive on the main thread. Progress
        // events are ignored, an error shows a toast, and completion confirms the save.
        RxDownload.getInstance(mContext)
                .download(url, imgName, fileRoot)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadStatus -> {

                }, throwable -> {
                    DZToastUtil.showShort("下载失败");
                }, () -> {
                    String path = fileRoot + "/" + imgName;
                    UiUtils.snackbarText("保存成功,请到相册查看");
                    // 通知媒体库扫描新保存的图片
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(path))));
                });
    }

    @JavascriptInterface
    public void share(String shareType) {
        SHARE_MEDIA share_media = null;
        // Only the four short codes map to a platform, and any other value leaves share_media
        // null. A null shareType throws NullPointerException, because switching on a null String
        // does.
        switch (shareType) {
            case "qq":
                share_media = SHARE_MEDIA.QQ;
                break;
            case "wx":
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case "pyq":
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "xl":
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        if (share_media == null) {
            DZToastUtil.showShort("不支持该平台分享");
        } else {
            // A supported platform with no share callback set is dropped silently.
            if (shareCallback != null) {
                shareCallback.doShare(share_media);
            }
        }
    }

    public void setWebWidgetDelegator(WebWidgetDelegator webWidgetDelegator) {

        this.webWidgetDelegator = webWidgetDelegator;
    }

    public void setShareCallback(IShareDelegator shareCallback) {
        this.shareCallback = shareCallback;
    }

    public interface WebWidgetDelegator {
        void configWebVideoLocationAndPlay(WebVideoEntity videoEntity);
    }

    public interface IShareDelegator {
        void doShare(SHARE_MEDIA share_media);
    }
}
