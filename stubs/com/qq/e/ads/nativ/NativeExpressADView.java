// Stand-in for Tencent GDT's native express ad view (type only).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
