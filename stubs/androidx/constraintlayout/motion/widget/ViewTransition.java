// Stand-in for ConstraintLayout's ViewTransition: only its end step a, which tags the views.
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    /** Tag id that a finished transition stamps on its views; -1 for none. */
    public int setsTag = -1;

    /** Stamps each view with the finish time under setsTag. */
    public static void a(ViewTransition transition, View[] views) {
        if (transition.setsTag != -1) {
            for (View view : views) {
                view.setTag(transition.setsTag, System.nanoTime());
            }
        }
    }
}
