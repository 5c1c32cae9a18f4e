package image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap by the given radius; returns whether it did.
 */
public interface BitmapProcessor {
    boolean blur(Context context, Bitmap bitmap, float radius);
}
