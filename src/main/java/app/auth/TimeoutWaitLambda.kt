/*
 * Runs one of four timeout actions as a coroutine body; variant decides how source is cast and
 * what receives timeoutMillis, such as a Wait update or a delayed timeout failure.
 */
package app.auth

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.timer.Wait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pointer.input.j0_2
import app.dispatch3.h0_2
import x3.h_2

class TimeoutWaitLambda(
    private val source: Any,
    private val timeoutMillis: Long,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes variant 1, the only branch that casts source to j0_2.
     */
    constructor(timeoutMillis: Long, source: j0_2) : this(source, timeoutMillis, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                (source as PhoneAuthViewModel).updateState(Wait(timeoutMillis, 1))
            }

            1 -> {
                // Waits out the timeout, then fails the pending pointer awaiter
                delay(timeoutMillis - 8L)
                // Together the two delays add up to timeoutMillis; when it is under 8, the first
                // delay gets a non-positive value and returns at once.
                delay(8L)
                (source as j0_2).d?.resumeWith(
                    Result.failure(PointerEventTimeoutCancellationException(timeoutMillis))
                )
            }

            2 -> {
                (source as y.c_2).c(
                    c2.b_2(timeoutMillis),
                    h0_2.d
                )
            }

            else -> {
                (source as h_2).b.b(timeoutMillis)
            }
        }
    }
}
