/*
 * Thin logging wrappers: i writes to Android's info log, and s writes to standard output.
 */
package cn.jalnofen.lianyi.client.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void s(String msg) {
        System.out.println(msg);
    }
}
