/*
 * Adds two headers to every request passing through the OkHttp chain, reading both values from the
 * stored context, then lets the chain continue with the rebuilt request.
 */
package com.beldeno.finances.network.interceptor;

import android.content.Context;

import java.io.IOException;

import app.support.AppUtils;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tags each API request with the app's package and version.
 */
public final class RequestInterceptor implements Interceptor {
    public final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of the same name rather than adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("appPacketname", AppUtils.getPackageName(context))
                .header("appVersion", AppUtils.getVersionName(context))
                .build());
    }
}
