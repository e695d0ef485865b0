package com.ixsafen.dznews.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import stubs.server.BackendServer;

/**
 * What every test of the app shares: the backend stand-in in-process on the port of the app's
 * base_url setting (start it in @BeforeClass, stop it in @AfterClass), waiting for the app's I/O
 * (requests run on RxJava's io threads and deliver on Robolectric's paused main looper), and the
 * activities a test starts (destroy them in @After: the event bus is global).
 */
public final class Harness {

    /** How long waitFor waits by default; a failing request alone takes about 2 s of retries. */
    public static final long TIMEOUT_MILLIS = 15000;

    private static final long POLL_MILLIS = 20;
    private static final String SETTINGS = "src/main/res/values/settings.xml";

    private static BackendServer server;
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private Harness() {
    }

    // ---- the backend stand-in ----

    /** Starts the stand-in with its default data. */
    public static BackendServer startServer() {
        return startServer(null);
    }

    /**
     * Starts the stand-in on the port of base_url; variant is null, a footer file of its data (e.g.
     * "footers-TIND002.json") or another data directory (see the README's "Backend stand-in").
     */
    public static BackendServer startServer(String variant) {
        stopServer();
        server = BackendServer.start(port(), variant);
        return server;
    }

    /** The running stand-in, or null. */
    public static BackendServer server() {
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The app's base_url setting, read from its resources. */
    public static String baseUrl() {
        try {
            NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(SETTINGS)).getElementsByTagName("string");
            for (int i = 0; i < strings.getLength(); i++) {
                Element string = (Element) strings.item(i);
                if ("base_url".equals(string.getAttribute("name"))) {
                    return string.getTextContent().trim();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + SETTINGS, e);
        }
        throw new IllegalStateException("No base_url in " + SETTINGS);
    }

    public static int port() {
        return URI.create(baseUrl()).getPort();
    }

    // ---- the main looper and the app's I/O ----

    /** Runs what is due on the main looper (its clock stands still). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock on, running the delayed tasks that fall due (timers, countdowns)
     * each at its own time, so that a task a task posts runs if it falls due in time too.
     */
    public static void advance(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        looper.idle();
        while (true) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > end) {
                break;
            }
            looper.idleFor(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
        }
        looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    /** Waits up to TIMEOUT_MILLIS for the condition, idling the main looper meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, TIMEOUT_MILLIS, condition);
    }

    /**
     * Polls the condition until it holds or the deadline passes (then fails, naming what was
     * awaited), idling the main looper between polls so that the replies of the app's requests are
     * delivered. The looper's clock stands still: advance() moves it.
     */
    public static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out after " + timeoutMillis + " ms waiting for " + what);
            }
            sleep(POLL_MILLIS);
        }
    }

    /**
     * Waits until the app's work on RxJava's io scheduler (its requests) has run and what it handed
     * to the main looper has been handled: then a request the app sent has had its answer, and one
     * it did not send will not go out. A chain waiting for a retry's delay counts as done.
     */
    public static void settle(String what) {
        waitFor(what, () -> ioTasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Tasks given to the io scheduler and not yet run, cancelled or ended. */
    private static final AtomicInteger ioTasks = new AtomicInteger();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return new CountingWorker(io.createWorker());
            }
        });
    }

    private static final class CountingWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final Set<AtomicBoolean> pending = ConcurrentHashMap.newKeySet();

        CountingWorker(Scheduler.Worker worker) {
            this.worker = worker;
        }

        private void end(AtomicBoolean task) {
            if (task.compareAndSet(false, true)) {
                pending.remove(task);
                ioTasks.decrementAndGet();
            }
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            AtomicBoolean task = new AtomicBoolean();
            pending.add(task);
            ioTasks.incrementAndGet();
            Disposable scheduled = worker.schedule(() -> {
                try {
                    run.run();
                } finally {
                    end(task);
                }
            }, delay, unit);
            return Disposables.fromAction(() -> {
                scheduled.dispose();
                end(task);
            });
        }

        @Override
        public void dispose() {
            worker.dispose();
            for (AtomicBoolean task : pending) {
                end(task);
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    /**
     * Lets the app run for a while in real time, its main looper's clock moving along with the wall
     * clock: requests, retries, timers and countdowns all go on as on a device.
     */
    public static void run(long millis) {
        runUntil(millis, () -> false);
    }

    /**
     * Like run, but stops as soon as the condition holds; returns whether it did.
     */
    public static boolean runUntil(long timeoutMillis, BooleanSupplier condition) {
        long start = System.currentTimeMillis();
        long ran = 0;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed >= timeoutMillis) {
                return false;
            }
            if (elapsed > ran) {
                advance(elapsed - ran);
                ran = elapsed;
            }
            sleep(POLL_MILLIS);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    // ---- activities ----

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** Starts the app as the launcher does, and returns its first activity, created, resumed and visible. */
    public static Activity launch() {
        return start(launcherIntent());
    }

    /**
     * Starts the activity an intent names (as the app or the launcher sent it), up to resumed and
     * visible; the harness keeps it to destroy it later.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        Class<? extends Activity> activityClass;
        try {
            activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity class " + intent.getComponent().getClassName(), e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        controller.setup().visible();
        idle();
        return controller.get();
    }

    /** The next intent the app started an activity with (and takes it off the list), or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Destroys every activity the harness started that is not destroyed yet, and forgets the
     * intents they started.
     */
    public static void destroyActivities() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
        idle();
        while (nextStartedActivity() != null) {
            // drained
        }
    }

    // ---- what a screen shows ----

    /** The texts of the visible text views under the view, in layout order, one a line. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.toString().trim().length() > 0) {
                text.append(shown.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
