package app.banner;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationAdLoaderImpl;

/**
 * Loads GDT banners and reports the results to mediationLoader.
 */
public final class GdtBannerLoader {
    public MediationAdLoaderImpl mediationLoader;
}
