package auth

/** Where a selection handle is anchored to its position: on its left edge, its middle or its right edge. */
enum class Placement {
    Left,
    Middle,
    Right,
}
