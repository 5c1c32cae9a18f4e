package token;

import android.content.SharedPreferences;

/**
 * Holds the preferences where the login tokens are kept.
 */
public final class TokenManager {
    public SharedPreferences preferences;
}
