// Stand-in for the ad SDK plugin's context wrapper (shrunk name b_2): passes everything to the base context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public final class b_2 extends ContextWrapper {
    public b_2(Context base) {
        super(base);
    }
}
