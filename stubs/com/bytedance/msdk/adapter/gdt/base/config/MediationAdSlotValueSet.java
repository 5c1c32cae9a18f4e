// Stand-in for the GroMore GDT adapter's slot values: the extras of a request.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

public interface MediationAdSlotValueSet {
    Map<String, Object> getExtraObject();
}
