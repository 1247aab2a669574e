// Stand-in for the joey library's ScreenUtil (com.joey.library), written from its callers in this app.
package com.joey.library.util;

import android.content.Context;

public class ScreenUtil {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
