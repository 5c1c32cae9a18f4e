// Stand-in for ConstraintLayout core's Interpolator: maps an animation fraction to eased progress.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
