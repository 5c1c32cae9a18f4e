/*
 * A dialog whose whole content is a ProgressBar spinner and which the user cannot dismiss.
 */
package ads;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/**
 * Spinner shown while a reward video loads.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(FragmentActivity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        // Back presses and outside taps do not close it, so code must dismiss it.
        setCancelable(false);
    }
}
