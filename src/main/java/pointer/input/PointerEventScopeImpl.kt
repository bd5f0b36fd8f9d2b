/*
 * Serves as the receiver scope of one pointer-input handler coroutine on a PointerInputNode.
 * Density conversions are forwarded to the owner. awaitPointerEvent parks the handler by storing
 * its continuation in pendingContinuation together with the requested pass in eventType.
 * invokeWithTimeout runs a block alongside a TimeoutWaitLambda job in the owner's scope and
 * cancels that job afterwards. As the coroutine's completion, resumeWith takes this scope out of
 * the owner's pointerInputNodes under the owner's lock and passes the result to
 * resultContinuation.
 */
package pointer.input

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.auth.TimeoutWaitLambda
import app.coroutines.CoroutineFactory
import app.coroutines.ResumableContinuation
import app.util2.AppUtils
import density.ContextProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import node.LayoutNodeUtils
import pointer.input.m_2
import x2.p2_2

class PointerEventScopeImpl(
    val owner: PointerInputNode,
    val resultContinuation: ResumableContinuation
) : ContextProvider, Continuation<Any> {
    /**
     * Holds the handler parked in awaitPointerEvent; invokeWithTimeout fails it when given a
     * non-positive timeout. Nothing here clears it after a resume.
     */
    var pendingContinuation: ResumableContinuation? = null
    val density: PointerInputNode = owner
    /**
     * The pass asked for by the latest awaitPointerEvent call; it starts as Main.
     */
    var eventType: m_2 = m_2.Main
    val coroutineContext: CoroutineContext = EmptyCoroutineContext

    override fun toSpBits(f: Float): Long {
        return density.toSpBits(f)
    }

    override fun toDpFromInt(value: Int): Float {
        return density.toDpFromInt(value)
    }

    /**
     * Divides pixels by density, so 30f at density 3 gives 10f.
     */
    override fun toDpFloat(f: Float): Float {
        return f / density.getDensity()
    }

    override fun getFontScale(): Float {
        return density.getFontScale()
    }

    /**
     * The inverse of toDpFloat: 10f at density 3 gives 30f.
     */
    override fun toPxFloat(f: Float): Float {
        return density.getDensity() * f
    }

    override fun getDensity(): Float {
        return density.getDensity()
    }

    override fun roundToPx(f: Float): Int {
        return density.roundToPx(f)
    }

    override fun toDpBits(f: Float): Long {
        return density.toDpBits(f)
    }

    override fun toPxBits(value: Long): Long {
        return density.toPxBits(value)
    }

    override fun toPxSizeBits(value: Long): Long {
        return density.toPxSizeBits(value)
    }

    override fun toDpFromBits(value: Long): Float {
        return density.toDpFromBits(value)
    }

    override fun toSpFromBits(value: Long): Float {
        return density.toSpFromBits(value)
    }

    /**
     * suspendCoroutineUninterceptedOrReturn returns at once if getResult yields a value, and
     * suspends the caller if it yields the suspension marker.
     */
    suspend fun awaitPointerEvent(eventType: m_2): Any? {
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val resumableContinuation = ResumableContinuation(1, AppUtils.unwrapIntercepted(continuation))
            // Cancellability is set up before the continuation is published through
            // pendingContinuation, so a cancelled caller is already wired in when it becomes
            // visible.
            resumableContinuation.initCancellability()
            this.eventType = eventType
            pendingContinuation = resumableContinuation
            val result = resumableContinuation.getResult()
            result
        }
    }

    // Half of the positive excess of the configured size over the node size on each axis, packed as two floats
    fun getCenter(): Long {
        // The coordinator size is converted to pixels as two packed floats, while owner.size packs
        // two ints; width is in the high 32 bits and height in the low 32 bits.
        val minimumSize = owner.toPxSizeBits(LayoutNodeUtils.getCoordinatorOf(owner).coordinates.getSize())
        val size = owner.size
        // For a 48x48 minimum and a 40x30 node, horizontal is (48-40)/2 = 4 and vertical is
        // (48-30)/2 = 9. An axis where the node is larger clamps to 0.
        val horizontal = max(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = max(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun getCoordinates(): p2_2 {
        return LayoutNodeUtils.getCoordinatorOf(owner).coordinates
    }

    override val context: CoroutineContext
        get() = coroutineContext

    /**
     * A zero or negative timeout fails any parked awaitPointerEvent with
     * PointerEventTimeoutCancellationException before the timeout job is started and block runs.
     */
    suspend fun <T> invokeWithTimeout(timeoutMillis: Long, block: suspend PointerEventScopeImpl.() -> T): T {
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        }
        // The job is launched before block runs, so it runs concurrently with block.
        val job = CoroutineFactory.launch(owner.getCoroutineScope(), null, TimeoutWaitLambda(timeoutMillis, this, null), 3)
        // The timeout job is cancelled whether the block completes or throws
        val result = try {
            block()
        } catch (e: Throwable) {
            job.cancel(CancelTimeoutCancellationException)
            throw e
        }
        job.cancel(CancelTimeoutCancellationException)
        return result
    }

    /**
     * Only PointerEventTimeoutCancellationException becomes null; any other exception thrown by
     * block or the timeout logic still propagates.
     */
    suspend fun <T> withTimeoutOrNull(timeoutMillis: Long, block: suspend PointerEventScopeImpl.() -> T): T? {
        return try {
            invokeWithTimeout<T>(timeoutMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }

    /**
     * The removal happens inside the owner's lock, but resultContinuation is resumed after the
     * lock is released, so the resumed code never runs while holding it.
     */
    override fun resumeWith(result: Result<Any>) {
        synchronized(owner.lock) {
            owner.pointerInputNodes.remove(this)
        }
        resultContinuation.resumeWith(result)
    }
}
