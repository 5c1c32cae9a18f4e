package linkmodel;

import download.status.DownloadRequest;
import item.DownloadEventModel;
import taskinfo.DownloadTaskInfo;

/**
 * One ad download as the SDK hands it around: its id, the download model, the event config and
 * the controller.
 */
public final class ModelBundle implements DownloadEventModel {
    public long id;
    public DownloadRequest model;
    public DownloadEventModel eventConfig;
    public Object controller;

    @Override
    public long getAdId() {
        return id;
    }

    @Override
    public String getLogExtra() {
        return ((DownloadTaskInfo) model).logExtra;
    }

    @Override
    public String getPackageName() {
        return ((DownloadTaskInfo) model).packageName;
    }

    @Override
    public int getDownloadScene() {
        return eventConfig.getDownloadScene();
    }
}
