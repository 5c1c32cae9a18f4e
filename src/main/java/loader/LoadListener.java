package loader;

/**
 * Told when something has been loaded.
 */
public interface LoadListener {
    void onLoad(String s);
}
