/*
 * A callable reference to SemaphoreKt's two-argument createSegment that builds a SemaphoreSegment
 * from a numeric id and the previous segment. CREATE_SEGMENT is the shared instance to pass where
 * such a creator is expected.
 */
package app.semaphore

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function2<Any?, Any?, Any>, FunctionReferenceImpl(arity, owner, name, signature, flags) {
    override fun invoke(id: Any?, previous: Any?): Any {
        // The id may be any Number, so an Int or a Long both work. A null previous means the new
        // segment has no predecessor.
        return SemaphoreSegment((id as Number).toLong(), previous as SemaphoreSegment?, 0)
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT: SemaphoreSegmentCreator = SemaphoreSegmentCreator(2, SemaphoreKt::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
