package notify;

import androidx.core.app.NotificationManagerCompat;

import install.InstallManager;

public final class NotificationPermission {
    /** Whether the user lets this app post notifications. */
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(InstallManager.getContext()).areNotificationsEnabled();
    }
}
