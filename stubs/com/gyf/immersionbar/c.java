// Stand-in for ImmersionBar's EMUI 3 navigation-bar observer under its shrunk name c: a.a holds
// the bars it notifies.
package com.gyf.immersionbar;

import java.util.ArrayList;

public final class c {
    public static final class a {
        public static final ArrayList<Object> a = new ArrayList<>();
    }
}
