// Stand-in for ImmersionBar's NavigationBarObserver under its shrunk name h_2; a is read only to load it.
package com.gyf.immersionbar;

public final class h_2 {
    public static int a;
}
