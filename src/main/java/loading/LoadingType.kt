package loading

/**
 * Which loading a screen shows, so it can pick the matching indicator: a regular or default
 * first load, a pull-to-refresh, the next page of a list, a refresh of shown data, or the
 * loading that replaces an error view.
 */
enum class LoadingType {
    DEFAULT,
    REGULAR,
    PULL,
    PAGING,
    REFRESH,
    ERROR,
}
