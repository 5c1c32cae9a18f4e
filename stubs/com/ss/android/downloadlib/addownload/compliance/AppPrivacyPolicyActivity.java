// Stand-in for the download SDK's app privacy-policy page, a plain Activity holding the ad id it
// was opened for.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
    /** Id of the ad whose privacy page is shown; reported with the close click. */
    public long c;
}
