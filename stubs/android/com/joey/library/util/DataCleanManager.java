// Stand-in for the joey library's DataCleanManager (com.joey.library), written from its callers in this app.
package com.joey.library.util;

import java.io.File;

public class DataCleanManager {

    /**
     * Deletes the directory with everything in it (or the file). True when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (!deleteDir(new File(dir, children[i]))) {
                        return false;
                    }
                }
            }
        }
        return dir != null && dir.delete();
    }
}
