// Stand-in for the download SDK's download event reporter (obfuscated name yo.ra): events by
// download id.
package com.ss.android.socialbase.downloader.yo;

import org.json.JSONObject;

public interface ra {
    void b(int id, String event, JSONObject json);

    void iz(int id, String event, JSONObject json);
}
