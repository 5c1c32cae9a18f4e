package app.ads.bridge;

import install.InstallHandler;

/**
 * Schedules the repeated install of finished APK downloads; built once on the main looper.
 */
public final class SilentInstallHandler {
    public static volatile SilentInstallHandler instance;
    public InstallHandler handler;
    /** When the last install was scheduled, in ms. */
    public long lastInstallTime;
}
