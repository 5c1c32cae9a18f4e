// Stand-in for ImmersionBar under its shrunk name f_2: drives the real
// com.gyf.immersionbar.ImmersionBar (3.2.2) and keeps the state fields the bar code reads.
package com.gyf.immersionbar;

import android.app.Activity;

public final class f_2 {
    /** The styled activity. */
    public final Activity a;
    public final ImmersionBar bar;
    /** The bar parameters. */
    public final b h = new b();
    /** Parent bar of a dialog bar. */
    public f_2 e;
    /** f: bar of a fragment, g: bar of a dialog, l: applied. */
    public boolean f, g, l;

    public f_2(Activity activity) {
        a = activity;
        bar = ImmersionBar.with(activity);
    }

    public Activity getActivity() {
        return a;
    }

    /** Applies the settings to the window. */
    public void e() {
        bar.init();
        l = true;
    }

    /** Fits the content to the bars again; ImmersionBar does that in init. */
    public void c() {
        bar.init();
    }

    /** Applies the bar visibility again. */
    public void h() {
        bar.setBar();
    }

    /** Refreshes the bar sizes; ImmersionBar reads them afresh in init, so nothing is kept here. */
    public void j() {
    }
}
