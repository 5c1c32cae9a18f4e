// Stand-in for a shrunk helper class that the ad SDK code reaches under ConstraintLayout's
// package: event arrays for the ad bridge, string joins and a debug log.
package androidx.constraintlayout.core;

import android.util.Log;
import android.util.SparseArray;

public final class a_2 {
    /** Puts the event code under codeKey and the result class under classKey. */
    public static void r(int code, SparseArray<Object> array, int codeKey, int classKey, Class<?> resultClass) {
        array.put(codeKey, code);
        array.put(classKey, resultClass);
    }

    /** Logs prefix followed by value. */
    public static void z(String prefix, Object value) {
        Log.d("AdBridge", prefix + value);
    }

    /** Appends id and suffix to sb and returns the text. */
    public static String h(long id, String suffix, StringBuilder sb) {
        return sb.append(id).append(suffix).toString();
    }

    public static String m(String a, String b) {
        return a + b;
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }
}
