/*
 * A result callback for a user-info request. On success it shows a PermissionDialog on the
 * activity, with an AdEventListener built from this callback and mode 2. On failure it logs the
 * message and shows it as a toast.
 */
package app.support;

import ad.dialog.PermissionDialog;

import app.ads.bridge.AdEventListener;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.Toaster;
import com.beldeno.finances.network.model.response.tarot.TarotUserInfoResp;

import log.Logger;
import callback.ResultCallback;

public final class TarotInfoCallback implements ResultCallback {

    public final FragmentActivity activity;
    public final TextView textView;

    public TarotInfoCallback(FragmentActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a TarotUserInfoResp, or the cast throws ClassCastException.
        TarotUserInfoResp resp = (TarotUserInfoResp) o;
        new PermissionDialog(activity, new AdEventListener(this, 2)).show();
    }

    @Override
    public void onFailure(String errorMessage) {
        Logger.debug("errorMessage=" + errorMessage);
        // The failure message is shown exactly as received.
        Toaster.show(errorMessage);
    }

}
