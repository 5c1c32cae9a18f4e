// Stand-in for the GroMore GDT adapter's init config: carries the mediation's init callback.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.function.Function;

public interface MediationInitConfig {
    Function getInitCallback();
}
