/*
 * A polymorphic coroutine context key that passes its base key and cast function straight to
 * AbstractCoroutineContextKey.
 */
package coroutines.core;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ContextKey extends AbstractCoroutineContextKey {
    /**
     * 创建一个与基础键关联的上下文键。
     *
     * @param baseKey  基础键。
     * @param safeCast 将元素转换为具体类型的函数。
     */
    public ContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        super(baseKey, safeCast);
    }
}
