/*
 * A coroutine that is also a Deferred: await casts the untyped result of awaitInternal to T, and
 * every read of onAwait builds a new SelectClause around this coroutine.
 */
package app.coroutines

import app.coroutines.selects.SelectClause
import kotlin.coroutines.CoroutineContext

public open class CoroutineImpl<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, active), Deferred<T> {

    final override val onAwait: SelectClause
        get() = SelectClause(this)

    @Suppress("UNCHECKED_CAST")
    final override suspend fun await(): T = awaitInternal() as T
}
