package app.phone.ui

import app.coroutine.j2_2
import kotlinx.coroutines.CoroutineScope as b0_2
import app.coroutines.e0_2

/** Moves the animated value by each drag delta in a coroutine launched on [scope]. */
class SliderDragHandler(
    val dragRange: Float,
    val scope: b0_2,
    val valueState: y.c_2<Float, *>
) : (Any?, Any?) -> Any? {

    override fun invoke(change: Any?, delta: Any?): Any? {
        val dragAmount = delta as Float
        val animatable = this.valueState
        // Each delta adds to the current value, so 0.3 plus 0.05 targets 0.35. The coroutine is
        // launched and not waited for.
        val target = (animatable.d() as Number).toFloat() + dragAmount
        val block = j2_2(animatable, target, dragRange, null, 1)
        e0_2.x(scope, null, block, 3)
        return Unit
    }
}
