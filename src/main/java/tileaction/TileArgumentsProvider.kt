package tileaction

import ru.lanlalix.features.order.tiles.TileActionFragment

/**
 * The producers that TileActionFragment hands its lazy properties: kind 0 gives the fragment's
 * arguments (for its navigation arguments), any other kind the fragment itself, the owner whose
 * view-model store keeps its view model.
 */
class TileArgumentsProvider(private val fragment: TileActionFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
