package app.loader;

/**
 * Loads the GDT adapter when the plugin loader is not used.
 */
public interface AdapterLoader {
    void useOriginLoader();
}
