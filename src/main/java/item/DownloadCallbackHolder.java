package item;

/**
 * Records how far an opened deep link got: success, app opened, finished.
 */
public final class DownloadCallbackHolder {
    public boolean succeeded;
    public boolean opened;
    public boolean finished;

    public void notifySuccess() {
        succeeded = true;
    }

    public void notifyOpened() {
        opened = true;
    }

    public void notifyFinished() {
        finished = true;
    }
}
