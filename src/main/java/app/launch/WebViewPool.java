/*
 * Keeps at most three WebViews for reuse. obtain hands back the oldest pooled one, or a new one if
 * the pool is empty. recycle pools a WebView or destroys it.
 */
package app.launch;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedList;

public abstract class WebViewPool {
  public static final LinkedList<WebView> pool = new LinkedList<>();
  public static WebView obtain(Context c) {
        if (pool.isEmpty()) return new WebView(c);
        return pool.removeFirst();
    }

    public static void recycle(WebView wv) {
        // With three already pooled, a fourth returned WebView is destroyed instead of being kept.
        if (pool.size() < 3) { pool.add(wv); } else { wv.destroy(); }
    }
}
