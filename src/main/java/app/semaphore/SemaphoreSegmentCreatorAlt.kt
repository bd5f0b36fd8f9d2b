/*
 * Mirrors SemaphoreSegmentCreator: a two-argument reference to SemaphoreKt's createSegment whose
 * invoke builds a SemaphoreSegment from an id and its predecessor.
 */
package app.semaphore

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreatorAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function2<Any?, Any?, Any>, FunctionReferenceImpl(arity, owner, name, signature, flags) {
    override fun invoke(id: Any?, previous: Any?): Any {
        // The id is converted through Number to Long. A non-number id or a previous value that is
        // not a SemaphoreSegment throws ClassCastException.
        return SemaphoreSegment((id as Number).toLong(), previous as SemaphoreSegment?, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT: SemaphoreSegmentCreatorAlt = SemaphoreSegmentCreatorAlt(2, SemaphoreKt::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
