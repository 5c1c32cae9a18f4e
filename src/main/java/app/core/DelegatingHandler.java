package app.core;

import app.dialog.DialogHandle;

/**
 * The handle of a shown dialog; target is the dialog, or null when none was built.
 */
public final class DelegatingHandler implements DialogHandle {
    public final int kind;
    public Object target;

    public DelegatingHandler(int kind) {
        this.kind = kind;
    }
}
