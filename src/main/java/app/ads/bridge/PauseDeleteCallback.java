/*
 * A delete action that deletes its InstallTask's download, passing true to deleteDownload.
 */
package app.ads.bridge;

import app.action.DeleteAction;

public final class PauseDeleteCallback implements DeleteAction {
    public final InstallTask task;

    public PauseDeleteCallback(InstallTask installTask) {
        task = installTask;
    }

    @Override
    public final void delete() {
        task.deleteDownload(true);
    }
}
