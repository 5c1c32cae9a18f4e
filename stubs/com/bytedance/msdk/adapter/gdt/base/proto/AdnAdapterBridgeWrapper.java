// Stand-in for the GroMore adapter protocol's wrapper around a mediation bridge.
package com.bytedance.msdk.adapter.gdt.base.proto;

public class AdnAdapterBridgeWrapper implements AdnAdapterBaseFunction {
    private final Object bridge;

    public AdnAdapterBridgeWrapper(Object bridge) {
        this.bridge = bridge;
    }

    public Object getBridge() {
        return bridge;
    }
}
