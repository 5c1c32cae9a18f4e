package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * A GDT ad bridged to the mediation; tag names it in the logs.
 */
public final class GMAdBridge extends MediationBaseAdBridge {
    public String tag;
}
