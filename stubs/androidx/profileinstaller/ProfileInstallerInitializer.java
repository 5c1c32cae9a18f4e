// Stand-in for AndroidX ProfileInstallerInitializer, which writes the app's baseline profile
// for ART on start.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    /** The delayed write step. The app ships no baseline profile, so there is nothing to write. */
    public static void a(ProfileInstallerInitializer initializer, Context context) {
    }
}
