package app.dialog;

/**
 * A dialog that DialogBuilder.show() put on screen.
 */
public interface DialogHandle {
}
