/*
 * Closes a Closeable quietly: null is ignored, and an IOException is printed instead of thrown.
 */
package cn.jalnofen.lianyi.client.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
