/*
 * Wraps a coroutine context as both a CoroutineScope and an AutoCloseable, so closing it cancels
 * the context's Job.
 */
package app.lifecycle.closeables

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ContextCloseable(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel(null)
    }
}
