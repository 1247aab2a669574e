// Stand-in for the joey library's Config (com.joey.library), written from its callers in this app.
package com.joey.library.config;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Config {

    /**
     * Universal-Image-Loader display options for list and detail pictures: cached in memory and
     * on disk.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}
