// Stand-in for the GroMore adapter's base ad bridge: the mediation's event function and the ad's price.
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public class MediationBaseAdBridge {
    public Function mGMAd;
    private double cpm;
    private String cpmLevel;

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
