package app.delivery.ui

import app.ui.model.ListItem

class KeyboardDoneAction(
    val focusRequester: b2.l_2,
    val focused: h1.z0<Boolean>,
    val valueState: h1.z0<String>,
    val config: ListItem,
    val onDone: (String) -> Unit,
    val kind: Int
) : kotlin.jvm.functions.Function1<m0.r0_2, Unit> {
    /**
     * The argument is ignored and both kinds run the same steps. Focus is released and focused is
     * set false before the value is checked, so onDone always runs after both.
     */
    override fun invoke(p1: m0.r0_2) {
        when (kind) {
            0 -> {
                b2.l_2.a(focusRequester)
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
            else -> {
                b2.l_2.a(focusRequester)
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
        }
    }
}
