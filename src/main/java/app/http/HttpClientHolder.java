/*
 * Holds a single shared OkHttpClient, created by the first API client.
 */
package app.http;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {

    public static OkHttpClient client = null;

}
