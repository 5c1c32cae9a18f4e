// Stand-in for the GroMore adapter protocol's base function type.
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBaseFunction {
}
