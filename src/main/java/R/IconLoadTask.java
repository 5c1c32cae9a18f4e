/*
 * Fetches an image from url and, when it decodes to a Bitmap, stores it under id in the LruMap
 * held by cache.target. Any failure in opening, reading or decoding is passed to v_2.b and nothing
 * is cached.
 */
package R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import app.util.AdEventListener;
import app.util.LruMap;

/**
 * Loads a download's app icon from its url into the icon cache, keyed by download id.
 */
public final class IconLoadTask implements Runnable {
    public final int id;
    public final AdEventListener cache;
    public final int kind;
    public final String url;

    public IconLoadTask(int id, AdEventListener cache, int kind, String url) {
        this.id = id;
        this.cache = cache;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream whether decoding finishes or throws.
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, so the cache is left untouched
            // then.
            if (bitmap != null) {
                ((LruMap) cache.target).put(id, bitmap);
            }
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.v_2.b(e);
        }
    }
}
