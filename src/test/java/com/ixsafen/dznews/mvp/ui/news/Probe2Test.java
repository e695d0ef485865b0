package com.ixsafen.dznews.mvp.ui.news;

import android.app.Activity;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.Harness;
import com.ixsafen.dznews.mvp.ui.news.activity.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Probe2Test {
    @BeforeClass public static void s() { Harness.startServer(); }
    @AfterClass public static void t() { Harness.stopServer(); }
    @After public void d() { Harness.destroyActivities(); }

    static void shoot(Activity a, String name) throws Exception {
        Harness.advance(500);
        android.view.View decor = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(b));
        new java.io.File("target/screens").mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream("target/screens/" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("SHOT " + name + ": " + Harness.visibleText(decor).replace('\n', '|'));
    }

    void step(String name, Runnable r) {
        try { r.run(); } catch (Throwable e) { System.out.println("STEP " + name + " FAILED"); e.printStackTrace(System.out); }
    }

    @Test public void probe() throws Exception {
        Items.startApp();
        Activity wap = Items.open(Items.news(1005));
        Harness.run(1000);
        step("wap share", () -> wap.findViewById(R.id.ibtnShare_top).performClick());
        Harness.run(500);
        shoot(wap, "p2-wapshare");
        Activity topic = Items.open(Items.news(1004));
        Harness.run(2000);
        step("topic share", () -> ((android.view.ViewGroup) topic.findViewById(R.id.h_title_bar)).getChildAt(2).performClick());
        Harness.run(500);
        Activity more = null;
        ThemeMoreListActivity.openMoreThemeNews(Items.app(), 171, "Background");
        more = Items.started();
        Harness.run(2000);
        shoot(more, "p2-more");
        for (long id : new long[]{1009, 1011, 1010}) {
            Activity t = Items.open(Items.news(id));
            Harness.run(2000);
            shoot(t, "p2-" + id);
        }
        Activity gallery = Items.open(Items.news(1003));
        Harness.run(1500);
        step("gallery share", () -> gallery.findViewById(R.id.ibtnShare).performClick());
        Harness.run(500);
        step("gallery tap", () -> { ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.photoViewPager)).getChildAt(0).performClick(); });
        Harness.run(1500);
        shoot(gallery, "p2-gallery-tapped");
        Activity article = Items.open(Items.news(1001));
        Harness.run(1500);
        JavaScriptInterface js = (JavaScriptInterface) org.robolectric.Shadows.shadowOf((android.webkit.WebView) ((com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView) article.findViewById(R.id.webView)).getView()).getJavascriptInterface("jsInterface");
        js.nativeOpenLink(Harness.server().origin() + "/page/weather.html");
        Activity w2 = Items.started();
        Harness.run(1000);
        shoot(w2, "p2-wap-bottom");
        step("share js", () -> js.share("wx"));
        step("share js bad", () -> js.share("zz"));
        Harness.run(1000);
        System.out.println("SHARES " + Harness.server().store().shares().size());
        com.ixsafen.dznews.mvp.model.entity.core.SuspendParam popup = new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(Items.get(Harness.server().origin()
                + "/Service/IndexSvr.svc/GetIndexPage?modilarId=126")).getAsJsonObject().getAsJsonObject("Data")
                .getAsJsonObject("AdvertBoxData").get("PopupBox"), com.ixsafen.dznews.mvp.model.entity.core.SuspendParam.class);
        AdvertActivity.openAdvertDialog(Items.app(), popup);
        Activity ad = Items.started();
        Harness.run(1500);
        shoot(ad, "p2-advert");
    }
}
