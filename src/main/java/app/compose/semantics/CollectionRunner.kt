/*
 * Runs a pointer-input loop on source, with kind choosing the behaviour. In the long-press branch
 * each gesture gets its own completion flow; once the timeout passes, contentLambda is launched in
 * the outer coroutine scope with that flow. The flow is set back to false when the press ends, is
 * cancelled or throws, so the launched work can observe it to learn that the press is over.
 */
package app.compose.semantics

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Kind 0 treats a touch or stylus press held past the long-press timeout as a long press;
// any other kind hands the pointer events to eventsLambda.
suspend fun CoroutineScope.collectionRunner(
    kind: Int,
    source: PointerInputScope,
    contentLambda: suspend (MutableStateFlow<Boolean>) -> Unit,
    eventsLambda: suspend AwaitPointerEventScope.(CoroutineScope) -> Unit
) {
    when (kind) {
        0 -> source.awaitEachGesture {
            val completion = MutableStateFlow(false)
            val timeoutMillis = viewConfiguration.longPressTimeoutMillis
            val phase = PointerEventPass.Initial
            val first = awaitFirstDown(pass = phase)
            // Mouse and other pointer types end the gesture at once, so only finger and pen
            // presses start the timer.
            if (first.type != PointerType.Touch && first.type != PointerType.Stylus) {
                return@awaitEachGesture
            }
            try {
                try {
                    // If no up or cancel arrives within timeoutMillis, withTimeout throws
                    // PointerEventTimeoutCancellationException; an earlier release leaves by the
                    // return below.
                    withTimeout(timeoutMillis) {
                        waitForUpOrCancellation(pass = phase)
                    }
                    completion.value = false
                    return@awaitEachGesture
                } catch (e: PointerEventTimeoutCancellationException) {
                    // contentLambda is launched rather than awaited, so this gesture keeps
                    // tracking the pointer while it runs.
                    this@collectionRunner.launch {
                        contentLambda(completion)
                    }
                    val next = waitForUpOrCancellation(pass = phase)
                    // Consuming the final up stops later handlers that check consumption from
                    // acting on the release.
                    next?.consume()
                }
            } catch (e: Throwable) {
                completion.value = false
                throw e
            }
            completion.value = false
        }
        else -> source.awaitPointerEventScope {
            eventsLambda(this@collectionRunner)
        }
    }
}
