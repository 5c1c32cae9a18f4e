// Stand-in for a shrunk kotlinx.coroutines system-property holder, o_2; a is read only to load it.
package kotlinx.coroutines.internal;

public final class o_2 {
    public static int a;
}
