/*
 * Runs the mutation block with the dispatcher while holding the cache mutex, after attaching a
 * token that pairs the parent with the caller's Job, and returns the block's result.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import mutation.MutationScope

class StateHolderCoroutine(
    val parent: StateHolder,
    val cache: StateCache,
    val action: MutationBlock,
    val dispatcher: MutationScope,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The !! makes a scope with no Job in its context fail with a NullPointerException before
        // any token is attached.
        val job = scope.coroutineContext[Job]!!

        val token = StateAction(parent, job)
        StateCache.attach(cache, token)
        return cache.mutex.withLock {
            try {
                action(dispatcher)
            } finally {
                // Clear the current token only while it is still this one.
                val ref = cache.ref
                while (!ref.compareAndSet(token, null) && ref.get() === token) {
                }
            }
        }
    }
}
