package app.keyboard

/**
 * How a window makes room for the soft keyboard while a screen is started (see
 * [SoftInputObserver]): [SCROLL] pans the window, [RESIZE] resizes it.
 */
enum class SoftInputAdjust {
    SCROLL,
    RESIZE
}
