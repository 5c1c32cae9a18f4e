// Stand-in for Tencent GDT's native ad data.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    void sendWinNotification(int price);
}
