// Stand-in for fragment 1.4's strict-mode Violation (fragment 1.3.6 has none): a broken fragment rule.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
