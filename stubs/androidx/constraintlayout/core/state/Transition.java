// Stand-in for ConstraintLayout core's Transition: only its easing step d, done by the platform
// PathInterpolator.
package androidx.constraintlayout.core.state;

import android.view.animation.PathInterpolator;

public class Transition {
    /** Eased progress at fraction f for an easing named like "cubic(x1,y1,x2,y2)" or standard/accelerate/decelerate; anything else is linear. */
    public static float d(String easing, float f) {
        String curve = "standard".equals(easing) ? "0.4,0,0.2,1" : "accelerate".equals(easing) ? "0.4,0.05,0.8,0.7"
                : "decelerate".equals(easing) ? "0,0,0.2,0.95"
                : easing != null && easing.startsWith("cubic(") ? easing.substring(6, easing.length() - 1) : null;
        if (curve == null) return f;
        String[] p = curve.split(",");
        return new PathInterpolator(Float.parseFloat(p[0].trim()), Float.parseFloat(p[1].trim()),
                Float.parseFloat(p[2].trim()), Float.parseFloat(p[3].trim())).getInterpolation(f);
    }
}
