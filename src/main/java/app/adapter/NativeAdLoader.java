package app.adapter;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * Loads GDT native ads for the mediation, whose loader function is bridge.
 */
public final class NativeAdLoader {
    public Function bridge;

    /** Sends event 60001 with the wrapped error under key 50006. */
    public static void notifyLoadFailed(NativeAdLoader loader, AdError error) {
        if (loader.bridge != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorWrapper(error));
            loader.bridge.apply(array);
        }
    }
}
