/*
 * Callback whose scale and target serve three behaviours picked by variant: variant 0 sets a
 * Boolean state from a measured size, variant 1 moves a transition forward by frame time, and
 * other variants draw a line along the bottom edge. The secondary constructor fixes variant 1 and
 * takes the arguments in the other order.
 */
package app.phone.ui

import app.actions.f0_2
import app.core.f2_2
import app.core.i2_2
import app.core.k2_2
import app.core.z0
import ui.compose.w_2
import w2.h0_2
import app.animation4.d1_2

class SliderHandler(
    val scale: Float,
    val target: Any?,
    val variant: Int
) : (Any?) -> Any? {

    constructor(target: d1_2<*>, scale: Float) : this(scale, target, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                // Flags the state once the measured height, divided by the scale, reaches 100
                val state = target as z0<Boolean>
                val coordinates = arg as w_2
                // The low 32 bits of u() are read as an Int and divided by scale: 250 with scale
                // 2.5 gives 100, so true is set, while 240 gives 96 and sets false.
                state.setValue((coordinates.u() and 0xffffffffL).toInt() / scale >= 100.0f)
                return Unit
            }
            1 -> {
                // Per-frame update: starts the clock on the first frame, then applies the scaled play time
                val transition = target as d1_2<*>
                val frameTimeNanos = arg as Long
                val seeking = transition.g()
                val startTimeState: f2_2 = transition.g
                if (!seeking) {
                    // Long.MIN_VALUE in c marks that no start time is stored yet; the first frame
                    // stores its own time, so its playTime is 0.
                    if ((u1.l_2.t(startTimeState.d as i2_2, startTimeState) as i2_2).c == Long.MIN_VALUE) {
                        startTimeState.j(frameTimeNanos)
                        val running = transition.a.a
                        (running as k2_2<Boolean>).setValue(true)
                    }
                    // Play time is elapsed nanoseconds divided by scale: start 1_000_000, frame
                    // 5_000_000 and scale 2 give 2_000_000; scale 0 keeps the raw 4_000_000 and
                    // passes true to h.
                    var playTime = frameTimeNanos - (u1.l_2.t(startTimeState.d as i2_2, startTimeState) as i2_2).c
                    val durationScale = scale
                    if (durationScale != 0.0f) {
                        playTime = np.a_2.q(playTime.toDouble() / durationScale)
                    }
                    if (transition.b == null) {
                        transition.f.j(playTime)
                    }
                    transition.h(playTime, durationScale == 0.0f)
                }
                return Unit
            }
            else -> {
                // Draws the content, then a line of the given thickness along the bottom edge
                val line = target as f0_2
                val scope = arg as h0_2
                scope.b()
                val canvasScope = scope.b
                val thickness = scale
                if (!u3.f_2.b(thickness, 0.0f)) {
                    val strokeWidth = canvasScope.a() * thickness
                    // The low and high 32 bits of d() are read as floats for the y and the end x;
                    // lineY sits half a stroke above that y, so 48 with strokeWidth 3 puts the
                    // line at 46.5, and both points repack x in the high bits and y in the low
                    // bits.
                    val lineY = Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) - strokeWidth / 2
                    f2.d_2.Z(
                        scope, line.b,
                        (0.0f.toRawBits().toLong() shl 32) or (lineY.toRawBits().toLong() and 0xffffffffL),
                        (Float.fromBits((canvasScope.d() shr 32).toInt()).toRawBits().toLong() shl 32)
                            or (0xffffffffL and lineY.toRawBits().toLong()),
                        strokeWidth, 0.0f, 496
                    )
                }
                return Unit
            }
        }
    }
}
