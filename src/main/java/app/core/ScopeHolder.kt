/*
 * Gives a coroutine scope whose context is built lazily on first access and can be cancelled
 * before or after that point. `cancel` runs when `onDetach` or `onDestroy` is called. If it runs
 * before first access, it stores the `CANCELLED` marker. The next `coroutineContext` read then
 * builds a context whose job is already cancelled. Reads and writes of `job` go through a lock on
 * the instance itself.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import stacktrace.StateListContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ScopeHolder(val context: CoroutineContext) : CoroutineScope, ScopeLifecycle {

    /**
     * Holds null until first access, `CANCELLED` if cancelled before then, and otherwise the built
     * context.
     */
    @Volatile var job: CoroutineContext? = null
    val lock = this

    override fun onAttach() {}

    override fun onDetach() = cancel()

    override fun onDestroy() = cancel()

    override val coroutineContext: CoroutineContext get() {
        var snapshot = job
        // The fast path skips the lock once a real context is stored.
        if (snapshot == null || snapshot === CANCELLED) {
            val element = context[StateListContextElement.KEY] as StateListContextElement?
            val stateBinding: CoroutineContext = if (element != null) {
                // The binding is built outside the lock, so a thread that loses the race discards
                // its copy.
                StateBindingContext(element, this)
            } else {
                EmptyCoroutineContext
            }
            synchronized(lock) {
                // The field is read again under the lock because another thread may have stored a
                // context since the first read.
                snapshot = job
                when {
                    snapshot == null -> {
                        val parent = context[Job.Key]
                        // `Job(parent)` is a child of any job in the given context, so cancelling
                        // that parent also cancels this scope.
                        snapshot = context + Job(parent) + EmptyCoroutineContext + stateBinding
                    }
                    snapshot === CANCELLED -> {
                        // The scope was cancelled before first use, so hand out an already cancelled job
                        val parent = context[Job.Key]
                        val newParent = Job(parent)
                        newParent.cancel(DisposeLambda(0))
                        snapshot = context + newParent + EmptyCoroutineContext + stateBinding
                    }
                }
                // A context stored by another thread is kept as is, because neither branch
                // matches.
                job = snapshot
            }
        }
        return snapshot!!
    }

    fun cancel() {
        synchronized(lock) {
            val current = job
            if (current == null) {
                job = CANCELLED
            } else {
                // After first access, this cancels the job inside the stored context rather than
                // swapping the field.
                current.cancel(DisposeLambda(0))
            }
        }
    }

    companion object {
        // Marker stored when the scope is cancelled before its context was created
        val CANCELLED: CoroutineContext = CancelledContext()
    }
}
