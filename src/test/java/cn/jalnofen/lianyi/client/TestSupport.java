package cn.jalnofen.lianyi.client;

import android.os.Looper;

import cn.jalnofen.lianyi.client.config.Cache;
import cn.jalnofen.lianyi.client.config.Variable;
import cn.jalnofen.lianyi.client.model.User;

import com.google.gson.Gson;
import com.squareup.okhttp.ConnectionPool;

import org.junit.Assert;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** Shared test support: the in-process replacement server reached through the proxy properties, and waiting. */
public final class TestSupport {
    private static ReplacementServer server;

    private TestSupport() {
    }

    /**
     * Starts the replacement server once (on a free port) and points http.proxyHost/http.proxyPort at it. Call it
     * before each test (e.g. in @Before): each Robolectric sandbox has its own copy of this class, so the call
     * points the proxy back at this sandbox's server.
     */
    public static synchronized ReplacementServer server() {
        if (server == null) {
            server = ReplacementServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /**
     * Points the proxy settings at a port where no server listens, so requests meet a network error. OkHttp 2 tries a
     * direct connection when the proxy fails; the SOCKS setting sends that one to the stopped port as well (127.* is
     * never sent through SOCKS), so no request leaves the machine. {@link #proxyBack()} undoes it.
     */
    public static void proxyToAStoppedServer() {
        ReplacementServer stopped = ReplacementServer.start(0);
        String port = String.valueOf(stopped.getPort());
        stopped.stop();
        System.setProperty("http.proxyPort", port);
        System.setProperty("socksProxyHost", "127.0.0.1");
        System.setProperty("socksProxyPort", port);
        ConnectionPool.getDefault().evictAll();
    }

    /** Points the proxy settings at this sandbox's server again. */
    public static void proxyBack() {
        System.clearProperty("socksProxyHost");
        System.clearProperty("socksProxyPort");
        server();
        ConnectionPool.getDefault().evictAll();
    }

    /** Registers a new user with this phone and password on the server and signs it in (Cache), as login does. */
    public static User signIn(String phone, String password) {
        String json = server().register(phone, password);
        User user = new Gson().fromJson(json, User.class);
        Cache.setPhone(phone);
        Cache.setPassword(password);
        Cache.setUser(user);
        Variable.isLogin = true;
        return user;
    }

    /** Idles the main looper and sleeps briefly until cond holds; fails after ~10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                Assert.fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what is due now on the paused main looper (never all delayed tasks: banners re-post forever). */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
