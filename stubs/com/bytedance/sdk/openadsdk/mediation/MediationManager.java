// Stand-in for the GroMore mediation manager an ad hands out: stand-in feed ads are express ads.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationManager {
    public boolean isExpress() {
        return true;
    }

    public void destroy() {
    }
}
