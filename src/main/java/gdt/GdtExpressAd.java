package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A GDT express ad as handed to the mediation; events go out through callback.
 */
public final class GdtExpressAd {
    public Function callback;

    /** Reports a click as event 60004. */
    public void onAdClick() {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60004);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }
}
