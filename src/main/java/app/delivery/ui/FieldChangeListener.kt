/*
 * Turns four kinds of text-field event into callbacks, chosen by kind: a text change (0), a text
 * layout result (1), a tap position (2) and a focus change (any other kind). Kinds 1 and 2 share
 * the state: kind 1 stores the latest layout there and kind 2 reads it back, so a layout must
 * arrive before a position can be mapped.
 */
package app.delivery.ui

class FieldChangeListener(
    val state: androidx.compose.runtime.MutableState<Any?>,
    val callback: (Any?) -> Unit,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    /**
     * Builds a kind-0 listener, which passes on new text and then sets the state to false.
     */
    constructor(callback: (Any?) -> Unit, state: androidx.compose.runtime.MutableState<Any?>) : this(state, callback, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                callback(text)
                state.value = false
            }
            1 -> {
                val layout = p1 as androidx.compose.ui.text.TextLayoutResult?
                state.value = layout
                callback(layout)
            }
            2 -> {
                // Maps a position to an index using the last stored layout
                val offset = p1 as androidx.compose.ui.geometry.Offset
                // If no kind-1 listener on this state has stored a layout yet, the tap is dropped
                // without a callback.
                val layout = state.value as androidx.compose.ui.text.TextLayoutResult?
                if (layout != null) {
                    callback(layout.getOffsetForPosition(offset))
                }
            }
            else -> {
                val focusState = p1 as androidx.compose.ui.focus.FocusState
                val focus = focusState as androidx.compose.ui.focus.FocusState
                state.value = focus.isFocused
                callback(focus.isFocused)
            }
        }
    }
}
