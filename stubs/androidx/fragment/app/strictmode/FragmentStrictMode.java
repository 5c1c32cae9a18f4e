// Stand-in for fragment 1.4's FragmentStrictMode (fragment 1.3.6 has none): its two penalty steps.
package androidx.fragment.app.strictmode;

import android.util.Log;

import java.util.function.Consumer;

public final class FragmentStrictMode {
    public static final class Policy {
        /** Told of each violation. */
        public Consumer<Violation> listener;
    }

    /** Hands the violation to the policy's listener. */
    public static void a(Policy policy, Violation violation) {
        policy.listener.accept(violation);
    }

    /** The death penalty: logs the violation for the fragment and throws it. */
    public static void b(String fragmentName, Violation violation) {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
    }
}
