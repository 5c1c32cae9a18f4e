/*
 * Context-menu listener that adds nothing to the menu.
 */
package app.listeners;

import android.view.ContextMenu;
import android.view.View;

public final class EmptyContextMenuListener implements View.OnCreateContextMenuListener {
    @Override public final void onCreateContextMenu(ContextMenu m, View v, ContextMenu.ContextMenuInfo i) {}
}
