/*
 * Receives feed ad load results for FeedAdManager. On an error or an empty list it drops cached
 * entries for the current unit. On success it stores the first ad as the ad to render and also in
 * the shared AppLinkUtils.entries cache under the unit id, then renders at once if a show is
 * pending. Every path clears adNative so a later request can start.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.HashMap;
import java.util.List;

import app.link.AppLinkUtils;
import debug.AdDebug;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    @Override
    public final void onError(int code, String message) {
        AdDebug.log("onError code = " + code + " msg = " + message);
        FeedAdManager.clearCachedAds();
        if (FeedAdManager.adNative != null) {
            FeedAdManager.adNative = null;
        }
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            FeedAdManager.clearCachedAds();
            if (FeedAdManager.adNative != null) {
                FeedAdManager.adNative = null;
                return;
            }
            return;
        }

        // Only the first ad is used, matching the single ad the slot asks for.
        FeedAdManager.ensureReenterPrevention = ads.get(0);
        String adUnitId = FeedAdManager.adUnitId;
        TTFeedAd feedAd = ads.get(0);
        AppLinkUtils.matchedIndex = -1;
        // the lookup leaves the position of the match in matchedIndex
        if (AppLinkUtils.findEntryIndex(adUnitId)) {
            // A matching entry is replaced in place, so this path never adds a second entry for a
            // unit id that is already cached.
            FeedCacheItem item = new FeedCacheItem();
            item.feedAd = feedAd;
            System.currentTimeMillis();
            item.tag = adUnitId;
            AppLinkUtils.entries.set(AppLinkUtils.matchedIndex, item);
        } else {
            System.currentTimeMillis();
            FeedCacheItem item = new FeedCacheItem();
            item.tag = adUnitId;
            item.feedAd = feedAd;
            AppLinkUtils.entries.add(item);
        }
        HashMap<String, Boolean> mapp = FeedAdManager.tagStates;
        AdDebug.log("map.get(tag)=" + mapp.get(FeedAdManager.tag));
        // Renders only when showAd is waiting, the current tag is still marked true and a
        // container is set. The show time is stored first, so showAd's five-second throttle counts
        // from here.
        if (FeedAdManager.showWhenReady && Boolean.TRUE.equals(mapp.get(FeedAdManager.tag)) && FeedAdManager.adContainer != null) {
            Long timestamp = System.currentTimeMillis();
            AdShowTimes.showTimes.put(FeedAdManager.tag, timestamp);
            FeedAdManager.renderAd();
        }
        if (FeedAdManager.adNative != null) {
            FeedAdManager.adNative = null;
        }
    }
}
