/*
 * An animator listener that makes its SlideDownView visible when the animation begins.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.beldeno.library.view.SlideDownView;

/**
 * Makes the slide-down view visible as its drop starts.
 */
public final class SlideAnimListener extends AnimatorListenerAdapter {
    public final SlideDownView view;

    public SlideAnimListener(SlideDownView view) {
        this.view = view;
    }

    /**
     * Visibility is set at the start, not the end, so the view is on screen for the whole
     * animation instead of appearing only after it.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
