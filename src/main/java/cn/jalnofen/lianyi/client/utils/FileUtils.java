package cn.jalnofen.lianyi.client.utils;

import java.io.File;

public class FileUtils {

    /**
     * The app's folder of that name, created if needed.
     */
    public static String getDir(String name) {
        File dir = UiUtils.getContext().getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(UiUtils.getContext().getFilesDir(), name);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
