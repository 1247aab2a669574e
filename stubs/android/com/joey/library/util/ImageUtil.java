// Stand-in for the joey library's ImageUtil (com.joey.library), written from its callers in this app.
package com.joey.library.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Scales the bitmap down to width x height. With isAdjust the aspect ratio is kept and the
     * result fits inside width x height; a bitmap that already fits is returned as it is.
     */
    public static Bitmap reduce(Bitmap bitmap, int width, int height, boolean isAdjust) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float sx = (float) width / bw;
        float sy = (float) height / bh;
        if (isAdjust) {
            float scale = Math.min(sx, sy);
            if (scale >= 1f) {
                return bitmap;
            }
            sx = scale;
            sy = scale;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG file at path. True when written.
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the system crop screen for the image at uri, square, size x size. The cropped Bitmap
     * comes back to the fragment's onActivityResult under request code 1, in the "data" extra.
     */
    public static void startPhotoZoom(Fragment fragment, Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        fragment.startActivityForResult(intent, 1);
    }
}
