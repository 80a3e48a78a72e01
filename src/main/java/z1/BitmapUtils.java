/*
 * Converts a bitmap to PNG bytes through utilcode's ImageUtils.
 */
package z1;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The bitmap compressed to PNG bytes. */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        // PNG is lossless, so the quality value of 100 has no effect.
        return ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100);
    }
}
