package ui.text

/**
 * How a list screen shows its content, and so its errors: the whole screen (an error over it) or
 * the list's rows (an error in a snackbar).
 */
enum class DisplayMode {
    FULL_SCREEN,
    RECYCLER,
}
