package download.status;

/**
 * A download model as the listeners and event code pass it around (see DownloadTaskInfo).
 */
public interface DownloadRequest {
}
