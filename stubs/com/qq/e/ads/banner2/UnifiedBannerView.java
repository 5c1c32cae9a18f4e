// Stand-in for Tencent GDT's banner view: the stand-in has no bidding price.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }
}
