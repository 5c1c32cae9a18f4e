/*
 * A stateless context-element key; having no equals override, the two static instances are
 * distinct keys.
 */
package coroutines.core;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key {
    public static final ElementKey INSTANCE_A = new ElementKey();
    public static final ElementKey INSTANCE_B = new ElementKey();
}
