// Stand-in for Tencent GDT's interstitial ad (type only).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
