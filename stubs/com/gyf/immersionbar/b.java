// Stand-in for ImmersionBar's BarParams under its shrunk name b: the fields the bar code reads.
package com.gyf.immersionbar;

public final class b {
    /** h: navigation bar handled on KitKat, i: on EMUI 3. */
    public boolean h = true, i = true;
    /** Hide mode, 1..4 in BarHide order; 4 shows both bars. */
    public int k = 4;
}
