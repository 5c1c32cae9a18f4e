/*
 * Single-method callback that passes one long value named second.
 */
package ads;

public interface ElapsedCallback {
    void onElapsed(long second);
}
