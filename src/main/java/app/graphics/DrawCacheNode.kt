/*
 * Builds a draw result once and replays it on later draws. On the first draw after an
 * invalidation, it clears cache.result, runs drawBlock while tracking reads, and fails if
 * drawBlock never set a result. Remeasure, layout, density, direction and observed-read changes
 * all call invalidate, which forces the next draw to rebuild. The init block points cache.node at
 * this node before any draw happens.
 */
package app.graphics

import density.ContextProvider
import density.LayoutDirection
import errors.HashCombiner
import geometry.toSize
import modifier.Presenter
import node.DrawingNode
import node.LayoutAwareNode
import node.MapViewHolder
import node.invalidateDraw
import node.observeReads
import node.requireCoordinator
import node.requireOwner

internal class DrawCacheNode(
    val cache: DrawCache,
    var drawBlock: (DrawCache) -> DrawResult
) : Presenter(), DrawingNode, DensityHolder, LayoutAwareNode {

    // Whether the cached draw result is still valid.
    var drawn: Boolean = false

    override val density: ContextProvider get() = requireOwner().density
    override val layoutDirection: LayoutDirection get() = requireOwner().layoutDirection
    override val size: Long get() = requireCoordinator(4).size.toSize()

    init {
        cache.node = this
    }

    override fun MapViewHolder.draw() {
        if (!drawn) {
            // This is cleared so the null check below catches a drawBlock that never set a result.
            cache.result = null
            // A later change to any value read here calls onObservedReadsChanged, which
            // invalidates.
            observeReads { drawBlock(cache) }
            if (cache.result == null) {
                throw HashCombiner.illegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        // This runs on every draw, whether the result was just built or cached, with the
        // MapViewHolder receiver as its argument.
        cache.result!!.block(this)
    }

    override fun onReset() {}

    override fun onRemeasured() {
        invalidate()
    }

    override fun onLayoutChanged() {
        invalidate()
    }

    override fun onObservedReadsChanged() {
        invalidate()
    }

    override fun onDensityChanged() {
        invalidate()
    }

    override fun onLayoutDirectionChanged() {
        invalidate()
    }

    // Drops the cached draw result and requests a redraw.
    fun invalidate() {
        drawn = false
        cache.result = null
        invalidateDraw()
    }
}
