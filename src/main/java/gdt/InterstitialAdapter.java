package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * Loads a GDT interstitial for the mediation, whose loader function is eventCallback. adWrapper is
 * created on the first receive.
 */
public final class InterstitialAdapter {
    public UnifiedInterstitialAD interstitialAd;
    public InterstitialAdWrapper adWrapper;
    public Function eventCallback;
}
