package adapter;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad in a bidding round; the win is reported to nativeAd with its price.
 */
public final class BiddingAd extends MediationBaseAdBridge {
    public NativeUnifiedADData nativeAd;
}
