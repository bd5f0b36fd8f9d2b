/*
 * Pairs a keyframe's vector value with its easing. Equality and hashing compare only these two
 * fields, while toString always reports arc mode 0.
 */
package app.animation4

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing

internal class VectorizedKeyframeSpecElementInfo<V: AnimationVector>(val vectorValue: V, val easing: Easing) {
    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=${this.vectorValue}, easing=${this.easing}, arcMode=ArcMode(value=0))"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo<*>) return false

        // Easing is compared with its own equals, so two easings match only if that method says
        // so.
        return vectorValue == other.vectorValue && easing == other.easing
    }

    // The arc mode is always 0, so it adds a constant hash.
    override fun hashCode(): Int = (easing.hashCode() + vectorValue.hashCode() * 31) * 31 + 0.hashCode()
}
