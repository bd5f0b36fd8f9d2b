package snackbar

/**
 * How a message is shown: over the whole screen, or as a snackbar at the bottom.
 */
enum class SnackbarType {
    FULL_SCREEN,
    SNACKBAR,
}
