// Stand-in for Material's MaskableFrameLayout (a FrameLayout drawn through a mask): only its draw step b.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    /** Draws the layout as a plain FrameLayout. */
    public static void b(MaskableFrameLayout layout, Canvas canvas) {
        layout.draw(canvas);
    }
}
