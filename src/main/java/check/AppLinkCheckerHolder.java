/*
 * Keeps one AppLinkChecker for every caller to share.
 */
package check;

import applink.AppLinkChecker;

public abstract class AppLinkCheckerHolder {
    public static final AppLinkChecker instance = new AppLinkChecker();
}
