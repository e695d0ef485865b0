/*
 * Uploads local files to an object storage bucket through the Alibaba OSS Android SDK. getInstance
 * stores the context and calls init, which builds a shared static client from app init data
 * (access id, key, bucket) and an endpoint string resource; until that data exists, the client is
 * rebuilt on each call. The send methods build an object key from a caller prefix without its
 * first character, a date path and a random four-digit number, then sendFile starts an
 * asynchronous put and reports events through SendCallback. The client, credentials, bucket and
 * context are static and shared by every instance, so init must run before any send.
 */
package com.ixsafen.dznews.app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;

import java.util.Calendar;

/**
 * Oss上传
 */
public class OssFileUpload {

    public static final String IMG_TYPE_JPG = ".jpg";
    public static final String IMG_TYPE_GIF = ".gif";
    public static final String IMG_TYPE_GIF_UP = ".GIF";
    public static final String OBJECT_KEY_USERHEAD = "avatar/";

    /**
     * These are the fileType values that sendFile compares against.
     */
    public static int IMG = 0;
    public static int VOD = 1;

    /**
     * Set only by init; sendFile uses it directly, so a send before init has run has no client.
     */
    private static OSS oss;
    private static String endpoint;
    private static String key_id;
    private static String secret_name;
    /**
     * Used by sendPictureFile; the voice and video methods take a bucket parameter of the same
     * name, which hides this field.
     */
    private static String bucket_name;

    static OssFileUpload upload;
    static Context context;

    /**
     * Becomes true only once a client has been built while init data was present.
     */
    static boolean inited = false;

    /**
     * The static context is replaced on every call. The client is rebuilt on each call until init
     * data is available, then kept, built with the context given on that call.
     */
    public static OssFileUpload getInstance(Context _context) {
        context = _context;
        if (upload == null) {
            upload = new OssFileUpload();
        }
        OssFileUpload.init();
        return upload;
    }

    /**
     * Runs until a client has been built from init data. Without init data, the client is built
     * from whatever the static fields already hold.
     */
    public static void init() {
        if (!inited) {
            AppInitData initData = DUtils.getAppInitData(context);
            if (initData != null) {
                endpoint = context.getString(R.string.oss_endpoint);
                key_id = initData.getAccessId();
                secret_name = initData.getAccessKey();
                bucket_name = initData.getUploadBucket();
            }
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(key_id, secret_name);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            conf.setIpWithHeader(Uri.parse(context.getString(R.string.oss_endpoint)).getAuthority());

            oss = new OSSClient(context, endpoint, credentialProvider, conf);
            // Records whether init data was present, not whether building the client succeeded.
            inited = initData != null;
        }
    }

    /**
     * 上传音频
     */
    public void sendVoiceFile(String arrVocieData, String bucket_name, String objectKey, SendCallback call) {
        this.sendFile(VOD, bucket_name, getObjectKey(objectKey) + ".mp3", arrVocieData, call);
    }

    /**
     * 上传视频
     */
    public void sendVideoFile(String data, String bucket_name, String objectKey, SendCallback call) {
        this.sendFile(VOD, bucket_name, getObjectKey(objectKey) + ".mp4", data, call);
    }

    /**
     * 发送图片文件
     */
    public void sendPictureFile(SendCallback call, String currObjectKey, String... args) {
        // A null or empty args array uploads nothing. Each path is a separate upload using the
        // same callback, so it receives events from all of them.
        if (args != null && args.length != 0) {
            for (String img : args) {
                this.sendFile(IMG, bucket_name, getPictureObjectKey(currObjectKey, img), img, call);
            }
        }
    }

    // 得到照片的上传路径名称
    private String getPictureObjectKey(String key, String imgData) {
        String imgType = IMG_TYPE_JPG;
        // Only a lower-case or upper-case ".gif" suffix is matched; ".Gif" or ".png" gets ".jpg".
        if (imgData.endsWith(IMG_TYPE_GIF) || imgData.endsWith(IMG_TYPE_GIF_UP)) {
            imgType = IMG_TYPE_GIF;
        }
        // "/avatar/" becomes "avatar/". An empty or one-character key is kept as it is, and a null
        // key is joined as the text "null".
        return (!TextUtils.isEmpty(key) && key.length() > 1 ? key.substring(1, key.length()) : key) + getDataPath() + imgType;
    }

    private String getObjectKey(String key) {
        return (!TextUtils.isEmpty(key) && key.length() > 1 ? key.substring(1, key.length()) : key) + getDataPath();
    }

    private String getDataPath() {
        Calendar now = Calendar.getInstance();
        String year = (now.get(Calendar.YEAR) + "");
        // Calendar.MONTH counts from zero, hence the +1.
        String month = "" + (now.get(Calendar.MONTH) + 1);
        String day = "" + now.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded: for month 3, day 5 the key ends in "/3/5/" plus the
        // year, "35" and a number from 1000 to 9999.
        return "ClientUpload/" + year + "/" + month + "/" + day + "/"
                + year + month + day + ((int) ((Math.random() * 9 + 1) * 1000));
    }

    /**
     * 上传方法 fileType 0 图片 1音视频
     */
    private void sendFile(int fileType, String bucket_name, final String objectKey, final String filePath, final SendCallback call) {
        PutObjectRequest put;
        if (fileType == IMG) {
            put = new PutObjectRequest(bucket_name, objectKey, filePath);
        } else {
            put = new PutObjectRequest(bucket_name, objectKey, filePath);
        }
        if (call != null) {
            // Called before the put is queued, so it always comes before any progress or result.
            call.onPre();
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest paramT, long currentSize, long totalSize) {
                if (call != null) {
                    call.onProgress(currentSize, totalSize);
                }
            }
        });
        // Returns at once; the result arrives later through the completion callback.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest paramT1, PutObjectResult result) {
                if (call != null) {
                    // Passes the ETag and the object key; the key, not a full address, fills the
                    // mediaUrl parameter.
                    call.onSuccess(result.getETag(), objectKey);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Each exception is handled on its own, so if both are set, onFailure is called
                // twice.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    if (call != null) {
                        call.onFailure(clientExcepion.toString());
                    }
                }
                if (serviceException != null) {
                    // Service Exception
                    Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                    Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                    Log.e("HostId", String.valueOf(serviceException.getHostId()));
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));

                    if (call != null) {
                        call.onFailure(serviceException.toString());
                    }
                }
            }
        });
    }

    /**
     * A caller receives onPre, then any onProgress calls, then onSuccess or onFailure for each
     * file.
     */
    public static interface SendCallback {
        void onPre();

        void onProgress(long currentSize, long totalSize);

        void onSuccess(String paramT1, String mediaUrl);

        void onFailure(String requestId);
    }
}
