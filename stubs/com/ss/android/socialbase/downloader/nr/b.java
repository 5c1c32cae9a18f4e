// Stand-in for the download SDK's download error (obfuscated name nr.b): an error code and message.
package com.ss.android.socialbase.downloader.nr;

public class b extends Exception {
    public final int code;

    public b(int code, String message) {
        super(message);
        this.code = code;
    }
}
