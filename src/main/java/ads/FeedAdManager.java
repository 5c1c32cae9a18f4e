/*
 * Coordinates one feed ad placement through static state. showAd records the activity, container
 * and tag, then either renders a cached ad from AppLinkUtils.entries or starts a load whose
 * listener renders once the ad arrives. renderAd attaches an ExpressRenderListener and renders the
 * ad held in ensureReenterPrevention. adNative marks a request in flight: while it is non-null,
 * showAd starts no new request, and the load and render listeners clear it when they finish. All
 * fields are shared by every caller, so a second showAd replaces the container and tag of the
 * first.
 */
package ads;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads.bridge.TaskRunner;
import app.link.AppLinkUtils;
import debug.AdDebug;
import R.InstallFinishHandler;

public abstract class FeedAdManager {
    /**
     * Per-tag flag. showAd sets it true, and both renderAd and the load listener render only when
     * the current tag maps to true.
     */
    public static final HashMap<String, Boolean> tagStates = new HashMap<String, Boolean>();
    public static HashMap<String, Boolean> dislikedTags;
    /**
     * Non-null from the start of a request until a load or render callback clears it; showAd
     * requests nothing while it is set.
     */
    public static TTAdNative adNative;
    public static FrameLayout adContainer;
    public static FragmentActivity activity;
    /**
     * The ad renderAd will render, set by the load listener or taken from a cached entry.
     */
    public static TTFeedAd ensureReenterPrevention;
    public static String tag;
    public static boolean showWhenReady;
    public static int loadType = 1;
    /**
     * Time of the last request, used to keep requests more than 1000 ms apart.
     */
    public static long lastRequestTime = 0L;
    /**
     * Starts from the AD_CODE_FEED1 parameter; showAd overwrites it on every call.
     */
    public static String adUnitId = TaskRunner.getInstance().getParam("AD_CODE_FEED1");
    /**
     * Margin in dp subtracted from the screen width when sizing the express view.
     */
    public static int widthMargin = 0;

    /**
     * Removes every cached entry whose lookup matches the current unit id. Each findEntryIndex
     * call searches again after a removal, so repeated matches all go. A null unit id leaves the
     * cache unchanged.
     */
    public static void clearCachedAds() {
        String unitId = adUnitId;
        if (unitId == null) {
            return;
        }
        // the lookup leaves the position of the match in matchedIndex
        while (AppLinkUtils.findEntryIndex(unitId)) {
            AppLinkUtils.entries.remove(AppLinkUtils.matchedIndex);
            AdDebug.log("移除该广告");
        }
        AdDebug.log("移除广告完成! ");
    }

    /**
     * Renders the pending ad only if it exists, has a mediation manager, is an express ad, a
     * container is set and the current tag is marked true. Otherwise it only clears adNative. On
     * success it sets the render listener, drops cached entries for the unit so the ad is not
     * reused, and calls render; the result arrives at ExpressRenderListener.
     */
    public static void renderAd() {
        Boolean bool = tagStates.get(tag);
        FrameLayout container = adContainer;
        TTFeedAd feedAd = ensureReenterPrevention;
        if (feedAd == null || feedAd.getMediationManager() == null) {
            AdDebug.log("请先加载广告或等待广告加载完毕后再调用show方法");
            if (adNative != null) {
                adNative = null;
            }
            return;
        }

        if (!feedAd.getMediationManager().isExpress() || container == null || !Boolean.TRUE.equals(bool)) {
            if (adNative != null) {
                adNative = null;
            }
            return;
        }
        container.setVisibility(View.VISIBLE);
        FrameLayout container2 = adContainer;
        feedAd.setExpressRenderListener(new ExpressRenderListener(container2, feedAd));
        clearCachedAds();
        feedAd.render();
        AdDebug.log("render");
    }

    /**
     * Entry point. It checks the install gate and a per-tag throttle, records the request state,
     * then either reuses a cached ad or requests a new one.
     */
    public static void showAd(FragmentActivity activity, String unitId, FrameLayout views, String tag, int loadType) {
        FeedAdManager.loadType = loadType;
        adUnitId = unitId;
        widthMargin = 20;
        String msg = "GMNativeAd";
        new InstallFinishHandler(msg, activity);
        // Nothing at all happens unless InstallFinishHandler allows ads.
        if (InstallFinishHandler.isAdAllowed()) {
            int i = FeedAdManager.loadType;
            if (!TextUtils.isEmpty(tag)) {
                // With loadType 1 or 2, a tag shown at 10,000 ms and asked for again at 14,000 ms
                // gives 4,000 ≤ 5,000 and returns. Any other loadType skips the throttle.
                Long lastShow = AdShowTimes.showTimes.get(tag);
                // skip when this tag was shown less than five seconds ago
                if (lastShow != null && (i == 1 ? System.currentTimeMillis() - lastShow.longValue() <= 5 * 1000L
                        : i == 2 && System.currentTimeMillis() - lastShow.longValue() <= 5 * 1000L)) {
                    return;
                }
            }
            FeedAdManager.activity = activity;
            FeedAdManager.adContainer = views;
            FeedAdManager.showWhenReady = true;
            FeedAdManager.tag = tag;
            HashMap<String, Boolean> map = FeedAdManager.tagStates;
            map.put(tag, Boolean.TRUE);
            FeedAdManager.tag = tag;
            map.put(tag, Boolean.TRUE);
            // While a request is outstanding nothing more is done here; the pending load renders
            // for the tag just stored.
            if (FeedAdManager.adNative == null) {
                String currentUnitId = FeedAdManager.adUnitId;
                ArrayList<FeedCacheItem> map2 = AppLinkUtils.entries;
                FeedCacheItem cached = null;
                if (map2 != null && map2.size() > 0) {
                    // the lookup leaves the position of the match in matchedIndex
                    if (AppLinkUtils.findEntryIndex(currentUnitId)) {
                        try {
                            cached = (FeedCacheItem) AppLinkUtils.entries.get(AppLinkUtils.matchedIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no entry for this unit, the first cached entry, which may belong to
                        // another unit, is reused if it is an express ad. Otherwise that entry is
                        // removed and a load follows.
                        ArrayList<FeedCacheItem> entries = AppLinkUtils.entries;
                        if (entries != null && entries.size() > 0) {
                            cached = (FeedCacheItem) AppLinkUtils.entries.get(0);
                            if (cached == null || cached.feedAd == null || !cached.feedAd.getMediationManager().isExpress()) {
                                if (cached != null) {
                                    AppLinkUtils.entries.remove(cached);
                                }
                                cached = null;
                            }
                        }
                    }
                }
                if (cached == null) {
                    AdDebug.log("bean == null");
                    AdDebug.log("mAdUnitId=" + FeedAdManager.adUnitId);
                    String adUnitIdd = FeedAdManager.adUnitId;
                    // A unit id equal to "0" requests nothing.
                    if (adUnitIdd.equals("0")) {
                        return;
                    }
                    if (FeedAdManager.adNative != null) {
                        return;
                    }
                    if (adNative == null) {
                        // A call within 1000 ms of the last request does nothing and is not
                        // retried.
                        if (System.currentTimeMillis() - lastRequestTime > 10 * 100L) {
                            lastRequestTime = System.currentTimeMillis();
                            adNative = TTAdSdk.getAdManager().createAdNative(FeedAdManager.activity);
                            // Width is screen pixels divided by density (1 when density is not
                            // positive), plus 0.5, minus the margin. For example, 1080 px at
                            // density 3 gives 360 + 0.5 − 20 = 340.5, cast to 340.
                            AdSlot slot = new AdSlot.Builder()
                                    .setCodeId(adUnitId)
                                    .setExpressViewAcceptedSize(
                                            (int) (activity.getResources().getDisplayMetrics().widthPixels / (activity.getResources().getDisplayMetrics().density <= 0 ? 1 : activity.getResources().getDisplayMetrics().density) + 0.5f - widthMargin), 0)
                                    .setAdCount(1)
                                    .build();
                            adNative.loadFeedAd(slot, new FeedAdLoadListener());
                        }
                    }
                } else {
                    AdDebug.log("bean != null");
                    if (!showWhenReady) return;
                    TTNativeAd feedAd = cached.feedAd;
                    // Reuses the cached ad without making a new request, and drops its entry, which
                    // may be another unit's, so it is not rendered again.
                    AppLinkUtils.entries.remove(cached);
                    // The cached ad becomes the ad that renderAd checks and renders.
                    FeedAdManager.ensureReenterPrevention = (TTFeedAd) feedAd;
                    renderAd();
                }
            }

        }

    }
}
