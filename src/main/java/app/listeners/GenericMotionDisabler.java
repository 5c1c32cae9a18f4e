/*
 * Returns false for every generic motion event, so it is left unconsumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class GenericMotionDisabler implements View.OnGenericMotionListener {
    @Override public final boolean onGenericMotion(View v, MotionEvent e) {
        return false;
    }
}
