/*
 * Looks up the target anchor's offset and, if it is a number, passes the start offset, that
 * target, startValue and animationSpec to y.d_2.c with an AnchorDragBlock sharing a FloatRef
 * seeded with the start.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref

class AnimateValueCoroutine(
    private val owner: SheetController,
    private val startValue: Float,
    private val animationSpec: y.w_2,
) : suspend (f1.l_2, f1.f0_2, SheetAnchor) -> Unit {

    override suspend fun invoke(dragScope: f1.l_2, anchors: f1.f0_2, target: SheetAnchor) {
        val targetOffset = anchors.d(target)
        // Targets without a position are skipped.
        if (!targetOffset.isNaN()) {
            val previous = Ref.FloatRef()
            // A NaN current offset is treated as 0f.
            val start = if (owner.offsetState.currentOffset().isNaN()) 0f else owner.offsetState.currentOffset()
            previous.element = start
            y.d_2.c(start, targetOffset, startValue, animationSpec, AnchorDragBlock(dragScope, previous, 0))
        }
    }

}
