package prompt;

import android.content.DialogInterface;

/**
 * The outcomes of a prompt dialog.
 */
public interface DialogCallback {
    void onDialogPositive(DialogInterface dialog);

    void onDialogNegative(DialogInterface dialog);

    void onDialogCancel(DialogInterface dialog);
}
