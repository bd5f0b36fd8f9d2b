/*
 * Creates a ViewStateImpl from one Source and, on bind, points a reused instance back at that
 * source. Two factories are equal only when they hold the same source object.
 */
package app.lifecycle

import app.dispatch3.Source
import factory.Factory

internal class ViewStateFactory(
    val source: Source
) : Factory<ViewStateImpl>() {

    override fun create(): ViewStateImpl = ViewStateImpl(source)

    override fun bind(instance: ViewStateImpl) {
        instance.source = source
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ViewStateFactory -> {
            source === other.source
        }
        else -> false
    }

    override fun hashCode(): Int = source.hashCode()

}
