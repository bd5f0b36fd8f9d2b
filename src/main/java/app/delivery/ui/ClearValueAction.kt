package app.delivery.ui

import app.ui.model.ListItem

class ClearValueAction(
    val kind: Int,
    val config: ListItem,
    val focused: androidx.compose.runtime.MutableState<Boolean>,
    val valueState: androidx.compose.runtime.MutableState<String>,
    val onDone: (String) -> Unit
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * No focus requester is touched here, only the focused flag. Clearing it happens even when
     * nothing is submitted, for a blank or unchanged value.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
            else -> {
                focused.value = false
                // Only a non-blank value that differs from the current one is submitted
                if (valueState.value.isNotBlank() && valueState.value != config.name) {
                    onDone(valueState.value)
                }
            }
        }
    }
}
