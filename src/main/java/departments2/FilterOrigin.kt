package departments2

/**
 * Where the current department filter state came from; NONE before any filter was changed.
 */
enum class FilterOrigin {
    NONE,
}
