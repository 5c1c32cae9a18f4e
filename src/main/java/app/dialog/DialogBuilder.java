package app.dialog;

import android.content.DialogInterface;

/**
 * Builds an alert dialog step by step; show() puts it on screen.
 */
public interface DialogBuilder {
    DialogBuilder setTitle(int resId);

    DialogBuilder setMessage(String message);

    DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener);

    DialogBuilder configure();

    DialogHandle show();
}
