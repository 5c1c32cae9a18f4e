package app.adapter;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

import app.ads.bridge.AdEventListener;

/**
 * A GDT native video ad as handed to the mediation; events go out through callback.
 */
public final class VideoAdHolder {
    public boolean active;
    public AdEventListener listener;
    public NativeUnifiedADData adData;
    public Function callback;

    /** Reports a click as event 60004. */
    public void onClicked() {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60004);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }
}
