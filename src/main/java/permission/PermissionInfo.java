package permission;

/**
 * What a PermissionDialog's confirming button does.
 */
public interface PermissionInfo {
    void onWithdraw();
}
