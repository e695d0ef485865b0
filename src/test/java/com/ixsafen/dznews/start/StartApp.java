package com.ixsafen.dznews.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsafen.dznews.testing.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (see the README's "Start"): runs the app from its launcher against the backend
 * stand-in and writes a screenshot and the text of each screen reached into target/screens.
 * Not a test: surefire's default includes leave it out; run it with -Dtest=StartApp.
 * <p>
 * The first start of a fresh install shows the logo while init saves the configuration and the
 * splash ad, and goes on by the route /main/mainActivity; the second start shows that ad, counts it
 * down and goes on to the main screen. -Dscreen=&lt;route&gt; then opens that route from the main
 * screen, with the extras its callers pass; -Dvariant=&lt;footer file&gt; starts the stand-in on
 * other data; -Dwait=&lt;ms&gt; is how long each screen loads before its shot (default 3000).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final File SCREENS = new File("target/screens");
    private static final String MAIN_ROUTE = "/main/mainActivity";

    private final long wait = Long.getLong("wait", 3000);
    private int shots;

    @Test
    public void start() throws IOException {
        deleteShots();
        Harness.startServer(System.getProperty("variant"));
        try {
            Activity welcome = Harness.launch();
            Harness.run(500);
            shoot(welcome, "welcome");
            Intent next = goOn(welcome);
            say("The first start goes on to " + describe(next));
            Harness.destroyActivities();

            welcome = Harness.launch();
            Harness.run(1500);
            shoot(welcome, "splash");
            Activity current = follow(goOn(welcome), MAIN_ROUTE);
            if (current == null) {
                say("The start stops at WelcomeActivity: the route " + MAIN_ROUTE + " opens no activity in this build.");
                current = welcome;
            }

            String route = System.getProperty("screen");
            if (route != null && !route.isEmpty()) {
                Bundle extras = new Screens(Harness.server().origin()).extras(route);
                ARouter.getInstance().build(route).with(extras).navigation(current);
                if (follow(Harness.nextStartedActivity(), route) == null) {
                    say("The route " + route + " opens no activity in this build.");
                }
            }
        } finally {
            Harness.destroyActivities();
            Harness.stopServer();
        }
        say("Screens in " + SCREENS.getPath());
    }

    /** Lets the welcome screen run until it finishes; returns the intent it went on with, or null. */
    private Intent goOn(Activity welcome) {
        if (!Harness.runUntil(15000, welcome::isFinishing)) {
            say("The welcome screen did not finish within 15 s.");
        }
        return Harness.nextStartedActivity();
    }

    /** Starts the activity that the intent names, lets it load, and shoots it; null if there is none. */
    private Activity follow(Intent intent, String route) throws IOException {
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Activity activity = Harness.start(intent);
        Harness.run(wait);
        shoot(activity, route.substring(route.lastIndexOf('/') + 1));
        return activity;
    }

    private void shoot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String base = String.format("%02d-%s", ++shots, name);
        try (OutputStream out = new FileOutputStream(new File(SCREENS, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String text = Harness.visibleText(decor);
        Files.write(new File(SCREENS, base + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        say(base + " (" + activity.getClass().getSimpleName() + "): " + text.trim().replace('\n', '|'));
    }

    private static String describe(Intent intent) {
        return intent == null || intent.getComponent() == null ? "no activity" : intent.getComponent().getShortClassName();
    }

    private void deleteShots() {
        SCREENS.mkdirs();
        File[] old = SCREENS.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
