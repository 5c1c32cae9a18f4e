package image;

import android.graphics.Bitmap;

/**
 * Gets the bitmaps once they are ready.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, Bitmap bitmap2);
}
