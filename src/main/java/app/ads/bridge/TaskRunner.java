/*
 * Runs or completes one download or install task step, and also holds the app-wide parameter map
 * that is read through getInstance().getParam. The same fields hold different types depending on
 * the constructor. The builder form stores an unmodifiable parameter map, the executor form stores
 * a TaskExecutor that execute() re-runs with the next kind, and the listener form stores an
 * AdEventListener that complete() uses to report results by kind.
 */
package app.ads.bridge;

import com.ss.android.socialbase.downloader.l.qp;

import executor.TaskExecutor;
import task.TaskCallback;
import result.ResultCallback;
import builder.TaskBuilder;
import download.status.DownloadRequest;
import taskinfo.DownloadTaskInfo;
import R.MainThread;
import log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRunner implements TaskCallback, ResultCallback {
   /**
    * getInstance throws while this is null.
    */
   public static volatile TaskRunner instance;
   public final Object params;
   public final int kind;
   public final Object listener;
   public final Object task;
   public String channel;
   public int iconRes;

   public TaskRunner(TaskBuilder b) {
      task = b.task;
      channel = b.channel;
      iconRes = b.iconRes;
      listener = b.listener;
      kind = b.kind;
      // Copies the builder's map, so later changes to the builder do not leak in; the HashMap copy
      // drops insertion order, and the wrapper rejects writes.
      params = Collections.unmodifiableMap(new HashMap((LinkedHashMap) b.params));
   }

   public static TaskRunner getInstance() {
      if (instance == null) {
         throw new IllegalStateException("Call Builder.initialize() first");
      } else {
         return instance;
      }
   }

   @Override
   public void execute() {
      // Re-runs the task one kind further; e.g. kind 2 runs with 3.
      int current = this.kind;
      ((TaskExecutor)this.params).run((qp)this.task, current + 1, (ResultCallback)this.listener);
   }

   public String getParam(String key) {
      // A missing key yields "0", which callers such as loadRewardAd treat as no value.
      return (String)((Map)this.params).getOrDefault(key, "0");
   }

   @Override
   public void complete(boolean downloaded) {
      AdEventListener eventListener = (AdEventListener)this.params;
      eventListener.getClass();
      DownloadRequest request = (DownloadRequest)this.listener;
      // Sets the request state to 3 when it is a DownloadTaskInfo; the id read below assumes it
      // always is one.
      if (request instanceof DownloadTaskInfo) {
         ((DownloadTaskInfo)request).state = 3;
      }

      long id = ((DownloadTaskInfo)request).id;
      InstallTask task = (InstallTask)this.task;
      int kind = this.kind;
      switch (kind) {
         // Kinds 4 and 5 report result types 2 and 1. On failure the install or download task is
         // also ended; on success the result goes through reportFinish as a silent install.
         case 4:
            if (!downloaded) {
               Logger.reportResult(id, false, 2);
               task.finishInstall(false);
               return;
            }

            AdEventListener.reportFinish(id, true, 2);
            return;
         case 5:
            if (!downloaded) {
               Logger.reportResult(id, false, 1);
               task.finishDownload(false);
               return;
            }

            AdEventListener.reportFinish(id, true, 1);
            return;
         case 7:
            // The pending runnable is removed before branching, so it is dropped on success and
            // posted to the main thread only on failure. The long id is boxed, so the map must be
            // keyed by Long.
            Runnable pending = (Runnable)((ConcurrentHashMap)eventListener.target).remove(id);
            if (downloaded) {
               Logger.reportSuccess(id, 1);
               AdEventListener.reportFinish(id, true, 1);
            } else {
               if (pending != null) {
                  MainThread.get().handler.post(pending);
               }

               Logger.reportResult(id, false, 1);
            }

            return;
         // Any other kind does nothing.
         default:
            return;
      }
   }

   public TaskRunner(TaskExecutor executor, int kind, qp task, ResultCallback listener) {
      this.params = executor;
      this.kind = kind;
      this.task = task;
      this.listener = listener;
   }

   public TaskRunner(AdEventListener eventListener, InstallTask task, int kind, DownloadRequest request) {
      this.params = eventListener;
      this.task = task;
      this.kind = kind;
      this.listener = request;
   }
}
