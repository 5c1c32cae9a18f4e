// Stand-in for the download SDK's delegate activity, which hosts the SDK's prompts (pause
// optimise, market open); the stand-in shows none of them.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

import item.DownloadItem;

import org.json.JSONObject;

public class TTDelegateActivity extends Activity {
    /** The SDK's delegate for the prompts; no stand-in prompt uses one, so it stays null. */
    public static Object d;

    /** Pause-optimise prompt (type 7 percent, 8 size) with its message and buttons; not shown here. */
    public static void c(DownloadItem item, int type, String message, String positive, String negative, String extra) {
    }

    /** Market open through the decoded payload for the package; not done here. */
    public static void e(String packageName, String downloadUrl, String payload, JSONObject json) {
    }
}
