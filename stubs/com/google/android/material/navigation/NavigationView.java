// Stand-in for Material's NavigationView (a FrameLayout menu panel): only its draw step a.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    /** Draws the panel's children. */
    public static void a(NavigationView view, Canvas canvas) {
        view.dispatchDraw(canvas);
    }
}
