/*
 * Holds a brush and an alpha, returns them from the o_2 overrides a() and c(), and returns the
 * constant t_2.g from b().
 */
package app.graphics.style

import d2.p_2
import d2.q_2
import d2.t_2
import app.graphics.style.o_2

class BrushStyle(
    val brush: q_2,

    val alpha: Float
) : o_2 {

    override fun a(): Float = alpha

    override fun b(): Long = t_2.g

    override fun c(): p_2 = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // Using compareTo makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, which matches
        // Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
