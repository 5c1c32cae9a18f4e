package app.banner;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner bridged to the mediation. notified is set by the first load result.
 */
public final class GdtBannerBridge extends MediationBaseAdBridge {
    public boolean notified;
    public UnifiedBannerView bannerView;
    public GdtBannerLoader loader;
}
