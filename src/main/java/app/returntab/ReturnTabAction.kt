package app.returntab

/**
 * What the user asks of the return screen, handled by ReturnTabViewModel.onTabAction by ordinal:
 * send the shown tab's inputs, show the return's information, or go back to the form.
 */
enum class ReturnTabAction {
    SUBMIT,
    INFO,
    BACK_TO_FORM
}
