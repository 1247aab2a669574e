package cn.jalnofen.lianyi.client;

import android.os.Looper;

import org.junit.Assert;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** Shared test support: the in-process replacement server reached through the proxy properties, and waiting. */
public final class TestSupport {
    private static ReplacementServer server;

    private TestSupport() {
    }

    /** Starts the replacement server once (free port) and points http.proxyHost/http.proxyPort at it. */
    public static synchronized ReplacementServer server() {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /** Idles the main looper and sleeps briefly until cond holds; fails after ~10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) Assert.fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what is due on the paused main looper (not delayed tasks). */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
