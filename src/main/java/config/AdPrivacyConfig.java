package config;

/**
 * Privacy switches handed to the ad SDK.
 */
public final class AdPrivacyConfig {
    public boolean enabled;
    public boolean limited;
}
