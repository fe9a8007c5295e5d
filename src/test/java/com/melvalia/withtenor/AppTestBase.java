package com.melvalia.withtenor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvalia.withtenor.business.MainActivity;
import com.melvalia.withtenor.splash.SplashActivity;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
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
