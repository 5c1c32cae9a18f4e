package vms;

import android.content.Context;

/**
 * Writes the id statistics to the vivo VMS provider through the context's content resolver.
 */
public final class VmsDbHelper {
    public Context context;
}
