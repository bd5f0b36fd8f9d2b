/*
 * Runs one block as a two-argument suspend lambda. On its first run it wraps options.uptimeMillis
 * in a ProductRowScope and calls function with receiver, that scope and itself. The label field
 * moves from 0 to 1 before that call, so a later resume only rethrows a failed result or finishes
 * with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import pointer.input.PointerInputChange
import app.scope.ProductRowScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class RetryLambda(
    function: (ScopeReceiver, Any?, Continuation<Any?>) -> Any?,
    receiver: ScopeReceiver,
    options: PointerInputChange,
    completion: Continuation<Any?>?,
    variant: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored. The copy gets variant 0 only when variant is 0, and 1 for
        // any other value.
        return when (variant) {
            0 -> RetryLambda(function, receiver, options, completion as Continuation<Any?>, 0)
            else -> RetryLambda(function, receiver, options, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope or the cast throws. The fresh copy starts at label 0, so its
        // run enters the first branch.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RetryLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val flow = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val publicFlow = options.uptimeMillis
            val scopeBinding = ProductRowScope(publicFlow)
            // Set before the call so that a resume after suspension enters the label-1 branch
            // instead of running function a second time.
            label = 1
            if (function.invoke(
                    receiver,
                    scopeBinding, this
                ) === flow
            ) return flow
        }
        return Unit
    }

    var label: Int = 0
    val variant: Int
    val function: (ScopeReceiver, Any?, Continuation<Any?>) -> Any?
    val receiver: ScopeReceiver
    val options: PointerInputChange

    init {
        this.variant = variant
        this.function = function
        this.receiver = receiver
        this.options = options
    }
}
