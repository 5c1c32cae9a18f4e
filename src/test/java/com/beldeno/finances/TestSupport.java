package com.beldeno.finances;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import backend.BackendStandIn;

/**
 * Shared by the tests: the backend stand-in on a copy of its data, the consent flag, and waiting
 * for the app's asynchronous work on the main looper.
 */
public final class TestSupport {
    public static BackendStandIn backend;

    /** Starts the backend stand-in once and points the app's API host at it. */
    public static BackendStandIn backend() throws Exception {
        if (backend == null) {
            File data = File.createTempFile("backend", ".json");
            Files.copy(Paths.get("stubs/backend/data.json"), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            backend = BackendStandIn.start(0, data);
            System.setProperty("app.api.host", backend.host());
        }
        return backend;
    }

    /** Brings the stopped backend back on its port and data. */
    public static void restartBackend() throws Exception {
        backend = BackendStandIn.start(backend.server.getAddress().getPort(), backend.dataFile);
    }

    public static void storeConsent(Context context, boolean given) {
        context.getSharedPreferences(AppConfig.appName, 0).edit().putBoolean("no_first_open", given).commit();
    }

    /** Runs the main looper until the condition holds, giving background work time to post. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
        }
    }
}
