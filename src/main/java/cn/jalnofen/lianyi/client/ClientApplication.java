/*
 * Sets up process-wide state when the process starts: onCreate stores the singleton and a
 * main-thread Handler, initialises the image loader with its default configuration, and registers
 * lifecycle callbacks that track which activities exist. The static getters return null until
 * onCreate has run. finishActivity closes tracked activities by exact class, and the protocol
 * cache is a ConcurrentHashMap that several threads may share.
 */
package cn.jalnofen.lianyi.client;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application: holds the main-thread handler, the protocols' memory cache, the settings flags
 * and the live activities.
 */
public class ClientApplication extends Application {

    /**
     * Set by BaseActivity's settings fetch: show the Migu rights entries, show the WeChat pay row.
     */
    public static boolean sIsShowMigu;
    public static boolean sIsShowWeixin;

    private static ClientApplication instance;
    private static Handler mainThreadHandler;

    private Map<String, String> memProtocolCacheMap = new ConcurrentHashMap<String, String>();
    private List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Constructed in onCreate on the main thread, so the Handler is bound to the main looper
        // and anything posted to it runs on the UI thread.
        mainThreadHandler = new Handler();
        // The adapters call ImageLoader.displayImage, which needs this init to have run first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the list holds each activity from its
                // creation until it is destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static ClientApplication getInstance() {
        return instance;
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public Map<String, String> getMemProtocolCacheMap() {
        return memProtocolCacheMap;
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list may change while the loop runs; equals on Class matches
        // only that exact class, not its subclasses.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
