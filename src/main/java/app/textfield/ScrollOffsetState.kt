package app.textfield

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * The scroll position of a single-line text field whose text is wider than the field: [current]
 * is how far the text is scrolled, [maxValue] how far it can go (the text's width beyond the
 * field's). Both are snapshot state, so the field is laid out again when either changes.
 */
class ScrollOffsetState(initial: Float = 0f) {

    /** The scroll offset now, in pixels from the start of the text. */
    val current: MutableFloatState = mutableFloatStateOf(initial)

    /** The largest offset, set from the text's layout. */
    val maxValue: MutableFloatState = mutableFloatStateOf(0f)

    /** The scroll offset now. */
    fun offset(): Float = current.floatValue
}
