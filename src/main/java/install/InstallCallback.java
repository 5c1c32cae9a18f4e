package install;

/**
 * Told when the temporary app-install receiver is taken off.
 */
public interface InstallCallback {
    void onReceiverRemoved();
}
