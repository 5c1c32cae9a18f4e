// Stand-in for ImmersionBar's BarConfig under its shrunk name a_2: the activity's bar sizes.
package com.gyf.immersionbar;

import android.app.Activity;

public final class a_2 {
    public final int statusBarHeight, navigationBarHeight;

    public a_2(Activity activity) {
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
    }
}
