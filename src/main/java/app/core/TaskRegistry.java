/*
 * A process-wide map from download model key to its InstallTask.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import app.ads.bridge.InstallTask;

/**
 * The download tasks by download model key.
 */
public final class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();
    public final ConcurrentHashMap<String, InstallTask> tasks = new ConcurrentHashMap<>();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for an unknown key; ConcurrentHashMap.get throws on a null key.
     */
    public InstallTask findTask(String key) {
        return tasks.get(key);
    }
}
