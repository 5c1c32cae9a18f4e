package adapter;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/**
 * Initialises GDT for the mediation with initConfig.
 */
public final class GdtInitManager {
    public MediationInitConfig initConfig;
}
