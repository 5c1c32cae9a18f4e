package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * A received GDT interstitial as handed to the mediation; its events go out through eventCallback.
 */
public final class InterstitialAdWrapper {
    public UnifiedInterstitialAD ad;
    public Function eventCallback;
}
