/*
 * A continuation that keeps flow, ref, result and resultLabel between calls. When resumed, it
 * stores the unwrapped result and calls GestureTimeouts.withTimeoutOrNull again with null, 0L and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import pointer.input.PointerEventScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RetryContinuation(completion: Continuation<Any?>?) :
        ContinuationImpl(completion) {
    var flow: PointerEventScopeImpl? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var resultLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with MIN_VALUE sets only the sign bit and keeps the lower bits of resultLabel.
        this.resultLabel = this.resultLabel or Integer.MIN_VALUE
        return GestureTimeouts.withTimeoutOrNull(null, 0L, this)
    }

}
