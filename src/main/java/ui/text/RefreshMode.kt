package ui.text

/**
 * Which loading indicator a list load shows: the full-screen one for a first load, the row at
 * the end of the list for the next page, or the swipe-to-refresh spinner for a pull.
 */
enum class RefreshMode {
    FULL_SCREEN,
    RECYCLER,
    SWIPE_TO_REFRESH
}
