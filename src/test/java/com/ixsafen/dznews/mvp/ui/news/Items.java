package com.ixsafen.dznews.mvp.ui.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.testing.Harness;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the tests of the reading screens share: the app started once as a device starts it, the
 * stand-in's items as the app receives them, and an item opened the way a list opens it.
 */
public final class Items {

    private Items() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from the launcher until init has saved the server's configuration. */
    public static void startApp() {
        Harness.launch();
        Harness.waitFor("init", () -> DUtils.getAppInitData(app()) != null);
        Harness.advance(1500);
        Harness.destroyActivities();
    }

    /** The stand-in's item as SimpleNews, the way its lists and detail service send it. */
    public static SimpleNews news(long id) {
        JsonObject reply = JsonParser.parseString(get(Harness.server().origin()
                + "/Service/ContentSvr.svc/GetContentDetail?contentId=" + id)).getAsJsonObject();
        return new Gson().fromJson(reply.get("Data"), SimpleNews.class);
    }

    /** A page or reply of the stand-in, as text. */
    public static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(url, e);
        }
    }

    /**
     * What the web engine reports as a page finishes loading (Robolectric's web view loads
     * nothing): the progress reaching 100, then the page finished.
     */
    public static void pageLoaded(android.webkit.WebView page) {
        String url = shadowOf(page).getLastLoadedUrl();
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        Harness.idle();
    }

    /** The row at the adapter position, scrolled into view and laid out. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        Harness.advance(100);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position);
        }
        return holder.itemView;
    }

    /** Opens the item as a tap in a list does (PageSkip) and starts the screen it opened. */
    public static Activity open(SimpleNews news) {
        PageSkip.skipNewsDetailPage(app(), news);
        return started();
    }

    /** Starts the screen the app opened last. */
    public static Activity started() {
        Intent intent = Harness.nextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        return Harness.start(intent);
    }
}
