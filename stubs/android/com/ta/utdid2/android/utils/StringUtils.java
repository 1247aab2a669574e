// Stand-in for com.ta.utdid2.android.utils.StringUtils (shipped in an outside SDK), written from its callers in this app.
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
