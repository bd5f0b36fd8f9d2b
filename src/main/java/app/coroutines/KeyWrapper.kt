package app.coroutines

import kotlin.coroutines.CoroutineContext.Key as ContextKey

/**
 * Context key that wraps a base key; wrapping another [KeyWrapper] keeps that wrapper's base key.
 */
class KeyWrapper(
    base: ContextKey<*>,
    val transform: Function1<Any?, Any?>
) : ContextKey<kotlin.coroutines.CoroutineContext.Element> {
    // Innermost base key, so nested wrappers share one base
    val key: ContextKey<*> = if (base is KeyWrapper) base.key else base
}
