package app.delivery.ui

import app.ui.model.ListItem

class KeyboardDoneAction(
    val focusRequester: androidx.compose.ui.focus.FocusManager,
    val focused: androidx.compose.runtime.MutableState<Boolean>,
    val valueState: androidx.compose.runtime.MutableState<String>,
    val config: ListItem,
    val onDone: (String) -> Unit,
    val kind: Int
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.text.KeyboardActionScope, Unit> {
    /**
     * The argument is ignored and both kinds run the same steps. Focus is released and focused is
     * set false before the value is checked, so onDone always runs after both.
     */
    override fun invoke(p1: androidx.compose.foundation.text.KeyboardActionScope) {
        when (kind) {
            0 -> {
                focusRequester.clearFocus()
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
            else -> {
                focusRequester.clearFocus()
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
        }
    }
}
