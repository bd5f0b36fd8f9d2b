/*
 * Value holder for a window's bounds and density. Its equality, hash code and text all use both
 * fields.
 */
package app.window.metrics

import android.graphics.Rect
import l7.a_2

class WindowMetrics(private val _bounds: a_2, val density: Float) {
    /**
     * Lets callers pass a Rect, which is converted to the bounds type the primary constructor
     * takes.
     */
    constructor(_bounds: Rect, density: Float) : this(a_2(_bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance never equals a WindowMetrics.
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
