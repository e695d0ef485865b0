package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The system WebView of the SDK; the app uses only its Browsers helper.
 */
public class HAdvancedWebView extends WebView {

    public HAdvancedWebView(Context context) {
        super(context);
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Browsers {

        /**
         * Opens the URL in a browser app; nothing happens when none is installed.
         */
        public static void openUrl(Activity context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
