/*
 * Pairs a loaded feed ad with the unit id it was cached under.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public final class FeedCacheItem {
    public TTFeedAd feedAd;
    public String tag;
}
