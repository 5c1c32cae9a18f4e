/*
 * Builds a device identifier from brand, model and a first-run timestamp stored in shared
 * preferences, prefixed with the Android ID when that is non-empty. The timestamp is loaded once
 * and then kept in a process-wide AtomicLong.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.beldeno.finances.app.App;

import app.config.AppConfig;
import text.StringUtils;
import log.Logger;

import java.util.concurrent.atomic.AtomicLong;

public abstract class DeviceUuid {

    /**
     * 0 means not loaded yet; the value is checked and set under the class lock.
     */
    public static final AtomicLong cachedSaveTime = new AtomicLong(0);

    /**
     * Builds the device id from brand, model and the first stored save time,
     * combined with the Android ID when one is available.
     */
    public static String getUuid(FragmentActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        String androidId = AppUtils.getAndroidId(activity);
        String uuid;
        synchronized (DeviceUuid.class) {
            // On first use it reads "saveTimeMillis". If that is absent, it stores the current
            // time so later launches reuse the same value. Logger.preferences is updated as a side
            // effect.
            if (cachedSaveTime.get() == 0) {
                Context context = App.getContext();
                String prefsName = AppConfig.appName;
                long storedTime = (Logger.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE))
                        .getLong("saveTimeMillis", 0L);
                if (storedTime == 0L) {
                    storedTime = System.currentTimeMillis();
                    (Logger.preferences = App.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)).edit()
                            .putLong("saveTimeMillis", storedTime).apply();
                }
                cachedSaveTime.set(storedTime);
            }
            long saveTime = cachedSaveTime.get();
            // For example, brand "X", model "Y" and save time 1000 give "XY1000".
            uuid = Build.BRAND + Build.MODEL + saveTime;
        }
        if (!TextUtils.isEmpty(androidId)) {
            uuid = StringUtils.concat(androidId, uuid);
        }
        Logger.debug("uuid=" + uuid);
        return uuid;
    }

}
