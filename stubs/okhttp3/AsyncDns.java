// Stand-in for OkHttp's AsyncDns, which okhttp-jvm 5.1.0 lacks: here a plain Dns; Companion.a
// looks a host up with each source and joins what they find.
package okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public interface AsyncDns extends Dns {
    /** Hides Dns.Companion, as Kotlin's own companion does. */
    Companion Companion = new Companion();

    final class Companion {
        /** All addresses the sources find; a source that finds none adds nothing. */
        public static List<InetAddress> a(AsyncDns[] sources, String host) {
            List<InetAddress> all = new ArrayList<>();
            for (AsyncDns source : sources) {
                try {
                    all.addAll(source.lookup(host));
                } catch (UnknownHostException e) {
                    // OkHttp reports an empty result as an unknown host itself.
                }
            }
            return all;
        }
    }
}
