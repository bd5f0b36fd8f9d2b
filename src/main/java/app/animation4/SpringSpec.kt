/*
 * Describes a spring animation by damping ratio, stiffness and an optional visibility threshold,
 * and builds a VectorizedSpringSpec from those values once a converter is supplied.
 */
package app.animation4

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedSpringSpec

class SpringSpec<T>(
    val dampingRatio: Float,
    val stiffness: Float,
    val visibilityThreshold: T?
): AnimationSpec<T> {
    /**
     * With only a threshold given, damping is 1 and stiffness 1500.
     */
    constructor(visibilityThreshold: T?) : this(1f, 1500f, visibilityThreshold)

    /**
     * A null threshold is passed on as null rather than converted.
     */
    override fun <V: AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> = VectorizedSpringSpec(dampingRatio, stiffness, visibilityThreshold?.let(converter.convertToVector))
    override fun equals(other: Any?): Boolean = other is SpringSpec<*> && other.dampingRatio == dampingRatio && other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold
    /**
     * Combines the same three fields as equals, so equal specs hash alike.
     */
    override fun hashCode(): Int = ((visibilityThreshold?.hashCode() ?: 0) * 31 + dampingRatio.hashCode()) * 31 + stiffness.hashCode()
}
