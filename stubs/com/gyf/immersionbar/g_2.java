// Stand-in for the holder of ImmersionBar's single NavigationBarObserver, under its shrunk name g_2.
package com.gyf.immersionbar;

public final class g_2 {
    public static final h_2 a = new h_2();
}
