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
            androidx.constraintlayout.core.a_2.r(60004, array, -99999987, -99999985, Void.class);
            callback.apply(array);
        }
    }
}
