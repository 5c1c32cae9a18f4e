/*
 * Gives a fixed Status: getCode and getState return 0, cancel, pause and resume do nothing, and
 * each boolean check returns a constant.
 */
package download.status;

public final class DefaultStatus implements Status {
    @Override
    public final int getCode() {
        return 0;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final boolean isFailed() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * Reports running and active while also reporting not enabled and not completed, whatever any
     * real download is doing.
     */
    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
