package app.delivery.ui

class FieldChangeListener(
    val state: h1.z0<Any?>,
    val callback: (Any?) -> Unit,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    /**
     * Callers using this form get kind 0.
     */
    constructor(callback: (Any?) -> Unit, state: h1.z0<Any?>) : this(state, callback, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                // The callback sees the text before the flag is reset to false.
                callback(text)
                state.value = false
            }
            1 -> {
                val layout = p1 as h3.j0_2?
                state.value = layout
                callback(layout)
            }
            2 -> {
                // Maps a position to an index using the last stored layout
                val offset = p1 as c2.b_2
                val layout = state.value as h3.j0_2?
                if (layout != null) {
                    callback(layout.b.g(offset.a))
                }
            }
            else -> {
                val focusState = p1 as b2.a0_2
                val focus = focusState as b2.b0_2
                state.value = focus.a()
                callback(focus.a())
            }
        }
    }
}
