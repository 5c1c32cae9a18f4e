package crash;

import log.Logger;

/**
 * An app link log message, handed to the log on the task executor.
 */
public final class LogUploadTask implements Runnable {
    public final String message;

    public LogUploadTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Logger.log(message);
    }
}
