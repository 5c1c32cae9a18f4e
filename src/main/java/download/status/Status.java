/*
 * Defines a download status with two int readings, three control calls (cancel, pause, resume) and
 * seven boolean checks. DefaultStatus gives a constant implementation.
 */
package download.status;

public interface Status {
    int getCode();
    int getState();

    void cancel();
    void pause();
    void resume();

    boolean isValid();
    boolean isFailed();
    boolean isReady();
    boolean isRunning();
    boolean isEnabled();
    boolean isCompleted();
    boolean isActive();
}
