package departments2

/**
 * Where the current department filter state came from; NONE before any filter was changed.
 */
enum class FilterOrigin {
    NONE,

    /**
     * Tags a filter state that has been handed on to the map after a change; the map's filter
     * stream lets through only states not so tagged, so it does not take its own again.
     */
    CHANGE_MAP,
}
