// Stand-in for the joey library's ToastUtil (com.joey.library), written from its callers in this app.
package com.joey.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts without a Context at the call site; LibActivity hands over the application
 * context with init().
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void myToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
