package dialog;

import android.content.DialogInterface;

/**
 * Callbacks of the app-link and market flow: its dialogs, the app coming back to the
 * foreground, and the market request's outcome.
 */
public interface ApkCallback {
    void onDialogDismissed(DialogInterface dialog);

    void onMarketDialogCancel(DialogInterface dialog);

    void onAppLinkDialogClick(DialogInterface dialog);

    void onForegroundChanged(boolean isForeground);

    void onResponseReceived(String responseBody);

    void onRequestError(Throwable th);
}
