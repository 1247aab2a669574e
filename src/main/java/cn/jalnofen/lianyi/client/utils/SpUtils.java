/*
 * Reads booleans from the private "config" SharedPreferences file, giving false when the key is
 * absent.
 */
package cn.jalnofen.lianyi.client.utils;

import android.content.Context;

public class SpUtils {

    private static final String NAME = "config";

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
