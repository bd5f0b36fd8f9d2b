package returns

/**
 * Whether the user asked to return an order from a return tile: navigation.TileActionHandler sets
 * [isRequested] before it opens the order's return, which the return screens (out of the build)
 * go on from.
 */
class ReturnStateHolder {
    var isRequested: Boolean = false
}
