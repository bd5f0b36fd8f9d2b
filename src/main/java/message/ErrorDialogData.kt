package message

import snackbar.SnackbarType

/**
 * An error a view model reports to its screen: the title and text to show, how to show them
 * ([snackbarType], null for the screen's default) and whether the user may dismiss it.
 */
data class ErrorDialogData(
    val title: String?,
    val summary: String?,
    val snackbarType: SnackbarType?,
    val isDismissable: Boolean = true,
)
