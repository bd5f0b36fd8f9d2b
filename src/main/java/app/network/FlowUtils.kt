/*
 * Gathers helpers that share no state: a composable that supplies a remembered ContentHolder
 * through a composition local, suspend helpers for producer closing and pointer events, and pure
 * conversions for drag coordinates, styled resource ids, unsigned longs and zigzag integers.
 */
package app.network

import android.content.Context
import android.view.DragEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.effects.ContentLambda
import app.dispatch4.TaggedHandler
import app.menu.DefaultContent
import app.synelix.action.ActionLambda
import contentholder.ContentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import pointer.input.PointerChange
import pointer.input.PointerChangeFilter
import pointer.input.PointerEventScopeImpl
import pointer.input.PointerPass
import ui.ElementModifier
import kotlin.coroutines.resume

/**
 * Builds a null-holding state and a holder from DefaultContent.content, then runs ActionLambda
 * with both while delimiters yields that holder to everything inside.
 */
@Composable
fun ActionFlow(
    modifier: ElementModifier,
    delimiters: ProvidableCompositionLocal<ContentHolder>,
    route: ContentLambda
) {
    val movement = remember { mutableStateOf<Any?>(null) }
    val holder = rememberActionHandler(DefaultContent.content)

    CompositionLocalProvider(delimiters provides holder) {
        ActionLambda(modifier, movement, route, holder)
    }
}

@Composable
fun rememberActionHandler(
    content: ContentLambda
): ContentHolder {
    // Keyed on content, so the same lambda reuses one holder across recompositions and a different
    // lambda builds a new one.
    val holder = remember(content) { ContentHolder(content) }
    DisposableEffect(holder) {
        onDispose { }
    }
    return holder
}

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Must be called from the coroutine that owns this producer.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Resumes when the producer closes; cancellation also leaves this suspension, and the
        // finally block runs block in either case.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    }
    finally {
        block.invoke()
    }
}

suspend fun PointerEventScopeImpl.awaitFirstPointerChange(): PointerChange {
    while (true) {
        val pointerEvent = awaitPointerEvent(PointerPass.Main)
        // Events whose type shares no bit with mask 66 are skipped, and the loop waits for the
        // next event.
        if ((pointerEvent.type and 66) != 0) {
            val changes = pointerEvent.changes
            val size = changes.size
            var i = 0
            // Returns the first change only when every change passes the filter.
            while (true) {
                if (i >= size) return changes[0]
                // One rejected change discards the whole event, and the outer loop awaits another
                // event.
                if (!PointerChangeFilter.isAccepted(changes[i])) break
                i++
            }
        }
    }
}

fun getDragPosition(event: TaggedHandler): Long {
    val dragEvent = event.target as DragEvent
    val x = dragEvent.getX()
    val y = dragEvent.getY()
    // The float bits of x fill the high 32 bits and those of y the low 32; the mask stops sign
    // extension of y from overwriting x.
    return x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)
}

fun getStyledResourceId(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(
        android.R.style.Animation_Activity,
        intArrayOf(attr)
    )
    // Yields -1 when the attribute has no resource; the id is read before recycle releases the
    // array.
    val resourceId: Int = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

fun toDouble(value: Long): Double {
    // Treats value as unsigned: the high 53 bits times 2048 plus the low 11 bits, so -1L gives
    // about 1.8e19 rather than -1.
    return (value ushr 11).toDouble() * 2048 + (value and 2047).toDouble()
}

fun toUnsignedString(radix: Int, value: Long): String {
    return if (value >= 0) {
        value.toString(radix)
    } else {
        val radixLong = radix.toLong()
        // Halving first keeps the signed division valid; e.g. radix 10 and -1L give quotient
        // 1844674407370955160 and remainder 15, which the check corrects to ...161 and 5, printing
        // 18446744073709551615.
        var quotient = (value ushr 1) / radixLong shl 1
        var remainder = value - quotient * radixLong
        if (remainder >= radixLong) {
            remainder -= radixLong
            quotient++
        }
        val s = quotient.toString(radix)
        val s2 = remainder.toString(radix)
        "$s$s2"
    }
}

/**
 * The low bit carries the sign, so 0, 1, 2 and 3 decode to 0, -1, 1 and -2.
 */
fun decodeZigZagInt(value: Int): Int {
    return (value ushr 1) xor -(value and 1)
}

fun decodeZigZagLong(value: Long): Long {
    return (value ushr 1) xor -(value and 1L)
}
