/*
 * Wraps PackageManager and intents to check whether a package is installed, to launch it, or to
 * hand an APK file to the system installer.
 */
package cn.jalnofen.lianyi.client.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class CommonUtils {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException is read as "not installed"; any other exception reaches
            // the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher activity gives a null intent, and then nothing is started.
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Asks the system to install the APK; the context may be the application's.
     */
    public static void installApp(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
