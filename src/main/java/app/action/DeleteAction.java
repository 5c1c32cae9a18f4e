package app.action;

/**
 * Deletes a download when the user confirms.
 */
public interface DeleteAction {
    void delete();
}
