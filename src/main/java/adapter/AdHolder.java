package adapter;

/**
 * Holds the handler of an ad's app-link actions.
 */
public final class AdHolder {
    public Object handler;
}
