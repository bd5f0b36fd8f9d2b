package app.layout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

/**
 * A modifier node that carries a lazy layout's [prefetchState] in the node tree, so that an outer
 * lazy layout can find the prefetch states of the lazy layouts nested in its items by walking its
 * descendants with [traverseKey] (SwitchLambda kind 5 collects the outermost ones) and prefetch
 * their first items together with its own.
 */
@OptIn(ExperimentalFoundationApi::class)
class PrefetchStateNode(var prefetchState: LazyLayoutPrefetchState) : Modifier.Node(), TraversableNode {

    /** The one key that every prefetch-state node shares, so a traversal finds them all. */
    override val traverseKey: Any
        get() = TraverseKey

    private companion object TraverseKey
}
