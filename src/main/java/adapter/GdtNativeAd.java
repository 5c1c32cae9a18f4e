package adapter;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/**
 * A GDT native ad bridged to the mediation: show is event 1008, click 1009.
 */
public final class GdtNativeAd extends MediationBaseAdBridge {
    public void notifyOnShowAd() {
        send(1008);
    }

    public void notifyOnClickAd() {
        send(1009);
    }

    private void send(int code) {
        if (mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, code);
            array.put(-99999985, Void.class);
            mGMAd.apply(array);
        }
    }
}
