package dialog;

import android.content.DialogInterface;

/**
 * The listeners a prompt dialog hands its button clicks and its cancel to; null ones are skipped.
 */
public final class DialogParams {
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener cancelListener;
}
