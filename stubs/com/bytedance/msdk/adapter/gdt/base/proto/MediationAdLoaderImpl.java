// Stand-in for the GroMore adapter's loader side of the mediation: bidding mode and load results.
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public interface MediationAdLoaderImpl {
    boolean isClientBidding();

    boolean isMultiBidding();

    void notifyAdSuccess(MediationBaseAdBridge ad, Function bridge);

    void notifyAdFailed(int code, String message);
}
