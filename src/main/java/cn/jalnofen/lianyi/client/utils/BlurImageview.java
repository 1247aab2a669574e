/*
 * Produces a cheap blur by shrinking a bitmap to one sixteenth of each side and stretching it back
 * with bilinear filtering, then wraps the result in a drawable tied to the context's resources.
 */
package cn.jalnofen.lianyi.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BlurImageview {

    /**
     * Blurs the bitmap by shrinking it and scaling it back up with filtering.
     */
    public static Drawable BlurImages(Bitmap bitmap, Context context) {
        // Math.max keeps each side at least 1 pixel, so a 10x400 bitmap shrinks to 1x25 instead of
        // a zero width, which createScaledBitmap rejects.
        int width = Math.max(1, bitmap.getWidth() / 16);
        int height = Math.max(1, bitmap.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        return new BitmapDrawable(context.getResources(), blurred);
    }
}
