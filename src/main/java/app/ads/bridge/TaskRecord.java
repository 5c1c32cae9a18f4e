/*
 * Immutable snapshot of one download task: its status code, item, extra data, source and time,
 * each set once by the constructor.
 */
package app.ads.bridge;

import R.DownloadSource;
import common.ExtraData;
import item.DownloadItem;

public final class TaskRecord {
   public final int status;
   public final DownloadItem info;
   public final ExtraData extra;
   public final DownloadSource owner;
   public final long time;

   public TaskRecord(DownloadSource source, int statusCode, String event, DownloadItem info, long time, ExtraData extra) {
      this.owner = source;
      this.status = statusCode;
      this.info = info;
      this.time = time;
      this.extra = extra;
   }
}
