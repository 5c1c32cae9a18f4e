/*
 * A delete action that first logs a cancel_pause_reserve_wifi_delete event for the item, then
 * hands the actual deletion to the wrapped PauseDeleteCallback.
 */
package app.ads.bridge;

import app.action.DeleteAction;
import item.DownloadItem;
import log.Logger;

public final class CancelReserveWifiDelete implements DeleteAction {
    public final DownloadItem info;
    public final PauseDeleteCallback handler;

    public CancelReserveWifiDelete(DownloadItem info, PauseDeleteCallback handler) {
        this.info = info;
        this.handler = handler;
    }

    @Override
    public final void delete() {
        Logger.sendEvent("cancel_pause_reserve_wifi_delete", null, info);
        handler.delete();
    }
}
