package coroutines.core;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Base for context elements; the parent constructor gets KEY.
 */
public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public static final ElementKey KEY = new ElementKey();

    protected BaseContextElement() {
        super(KEY);
    }
}
