package app.crash;

import org.json.JSONObject;

/**
 * A saved crash report: where it goes, its body and whether the body is sent encrypted.
 */
public final class CrashUploadConfig {
    public String url;
    public JSONObject body;
    public boolean encrypt;
}
