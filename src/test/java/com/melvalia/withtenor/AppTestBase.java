package com.melvalia.withtenor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.splash.SplashActivity;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.tenor.TenorServer;

/**
 * Runs the app under Robolectric against the stand-in Tenor server, which it starts once on a free
 * loopback port and names in the endpoint setting before each application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static TenorServer server;
    private static boolean serverStopped;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = TenorServer.start(0);
        }
        System.setProperty("tenor.endpoint", server.getEndpoint());
    }

    /**
     * Each test's application stores in a new folder; SaveUtil and ShareUtil keep their history in
     * a static field, which would carry the last test's over.
     */
    @Before
    public void forgetHistories() throws Exception {
        for (Class<?> util : new Class<?>[] {SaveUtil.class, ShareUtil.class}) {
            Field cache = util.getDeclaredField("cacheGifEntity");
            cache.setAccessible(true);
            cache.set(null, null);
        }
    }

    /**
     * Lets the test's own work end before the next test is set up, when an answer or image still
     * on the way would reach this test's views on the main looper: waits until the main looper is
     * idle while no other thread of the app (non-daemon; the server's aside) runs, five checks in a
     * row.
     */
    @After
    public void letWorkEnd() throws IOException {
        if (serverStopped) {
            restartServer();
        }
        int[] quiet = {0};
        waitFor(() -> {
            quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() && !appThreadRuns() ? quiet[0] + 1 : 0;
            return quiet[0] == 5;
        });
    }

    private static boolean appThreadRuns() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Thread.State state = thread.getState();
            if (thread != Thread.currentThread() && !thread.isDaemon() && !thread.getName().equals("HTTP-Dispatcher")
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
                return true;
            }
        }
        return false;
    }

    /** Stops the stand-in server; the app's requests to it fail until restartServer. */
    protected static void stopServer() {
        server.stop();
        serverStopped = true;
    }

    /** Starts the server again on its port, which the app's endpoint names. */
    protected static void restartServer() throws IOException {
        server = TenorServer.start(URI.create(server.getEndpoint()).getPort());
        serverStopped = false;
    }

    /** Runs the main looper until the condition holds; answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity, lets its second pass and follows its intent. */
    protected static MainActivity startApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
