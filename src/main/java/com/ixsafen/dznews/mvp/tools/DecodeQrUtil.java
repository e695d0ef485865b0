/*
 * Finds a QR code in a picture shown in a web page. isClickImg tells whether the last touch hit an
 * image. DecodeQRCode then fetches that image's URL asynchronously with one shared OkHttp client,
 * turns the bytes into a Bitmap, and runs ZXing on its pixels. Every outcome reaches the caller
 * only through CallBack, on OkHttp's worker thread, so UI work there must be posted back to the
 * main thread.
 */
package com.ixsafen.dznews.mvp.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a QR code from an image of a web page (long press on the image).
 */
public final class DecodeQrUtil {

    /**
     * One client is shared by every download, so its connection pool and dispatcher are reused
     * across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DecodeQrUtil() {
    }

    /**
     * Whether the web view's last touch was on an image.
     */
    public static boolean isClickImg(WebView webView) {
        // A null hit result is treated as "not an image".
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        int type = result.getType();
        return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    /**
     * Downloads the image and looks for a QR code in it. The callbacks come on a background
     * thread: downSuc then decodeSuc or decodeFail, or downFail when the image cannot be had.
     */
    public static void DecodeQRCode(String imageUrl, final CallBack callBack) {
        Request request = new Request.Builder().url(imageUrl).build();
        // enqueue returns at once. The outcome is reported later from a background thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.downFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap = null;
                // try-with-resources closes the body on every path, including when reading it
                // fails.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        byte[] bytes = body.bytes();
                        // decodeByteArray yields null for bytes that are not a supported image.
                        // That case falls through to the null check below.
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (IOException e) {
                    callBack.downFail();
                    return;
                }
                // A non-2xx status, a missing body and undecodable bytes all end up here and are
                // reported as downFail.
                if (bitmap == null) {
                    callBack.downFail();
                    return;
                }
                // downSuc fires before decoding, so the caller hears about the download even when
                // no code is found.
                callBack.downSuc();
                String text = decode(bitmap);
                if (text == null) {
                    callBack.decodeFail();
                } else {
                    callBack.decodeSuc(text);
                }
            }
        });
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies every pixel as packed ARGB ints, row by row with stride equal to width, which is
        // the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The reader is limited to QR codes, and TRY_HARDER makes it search more thoroughly at the
        // cost of speed.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public interface CallBack {
        void downSuc();

        void downFail();

        void decodeSuc(String result);

        void decodeFail();
    }
}
