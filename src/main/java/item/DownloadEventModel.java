package item;

/**
 * What download events report about their ad: id, log extra, package and download scene.
 */
public interface DownloadEventModel {
    long getAdId();

    String getLogExtra();

    String getPackageName();

    int getDownloadScene();
}
