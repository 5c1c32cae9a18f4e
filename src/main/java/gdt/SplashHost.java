package gdt;

import java.util.function.Function;

/**
 * A GDT express video ad as handed to the mediation; events go out through callback.
 */
public final class SplashHost {
    public static int flag;
    public Function callback;
}
