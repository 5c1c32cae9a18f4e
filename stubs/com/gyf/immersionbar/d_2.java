// Stand-in for ImmersionBar's observer holder under its shrunk name d_2; d is read only to load it.
package com.gyf.immersionbar;

public final class d_2 {
    public static int d;
}
